package com.dortara.uhl.emulator.internal;

import com.dortara.uhl.IVTElement;
import com.dortara.uhl.ImmVibe;
import com.dortara.uhl.WaveformEffectDefinition;

/**
 * Class for an element that represents a waveform within an IVT effect.
 */
public class IVTWaveformElement extends IVTElement {
	/**
	 * The definition for this element
	 */
	private WaveformEffectDefinition definition;
	
	/**
	 * Construct the element
	 * @param time time at which the element starts, in ms
	 * @param definition definition of the waveform effect
	 */
	public IVTWaveformElement(int time, WaveformEffectDefinition definition) {
		super(ImmVibe.VIBE_ELEMTYPE_WAVEFORM, time);
		this.definition = definition;
	}

	/**
	 * Change the definition of this element
	 * @param definition new definition
	 */
    public void setDefinition(WaveformEffectDefinition definition) {
    	this.definition = definition;
    }

	/**
	 * Get the definition of this element 
	 * @return current definition
	 */
    public WaveformEffectDefinition getDefinition() {
    	return this.definition;
    }

    /**
     * Get the buffer that represents this element.  Use for embedding into an IVT effect
     * @return int[] buffer that can be directly embedded into an IVT effect buffer
     */
	int[] getBuffer() {
		// Eight slots, read by position. Slot 2 is always 0, which keeps the data size at slot 3.
		// Only the size is stored; the sample bytes can travel separately, as the data argument of
		// ImmEmulator.insertIVTElement.
		int[] buffer = new int[8];
		buffer[0] = getType();
		buffer[1] = getTime();
		buffer[2] = 0;
		buffer[3] = definition.getDataSize();
		buffer[4] = definition.getSampleRate();
		buffer[5] = definition.getBitDepth();
		buffer[6] = definition.getMagnitude();
		buffer[7] = definition.getActuatorIndex();
		return buffer;
	}
}
