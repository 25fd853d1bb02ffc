package com.dortara.uhl.emulator.internal;

import com.dortara.uhl.IVTElement;
import com.dortara.uhl.ImmVibe;
import com.dortara.uhl.MagSweepEffectDefinition;

/**
 * Class for an element that represents a magnitude sweep effect within an IVT effect.
 */
public class IVTMagSweepElement extends IVTElement {
	/**
	 * The definition for this element
	 */
	private MagSweepEffectDefinition definition;
	
	/**
	 * Construct the element
	 * @param time time at which the element starts, in ms
	 * @param definition definition of the magnitude sweep effect
	 */
	public IVTMagSweepElement(int time, MagSweepEffectDefinition definition) {
		super(ImmVibe.VIBE_ELEMTYPE_MAGSWEEP, time);
		this.definition = definition;
	}

	/**
	 * Change the definition of this element
	 * @param definition new definition
	 */
    public void setDefinition(MagSweepEffectDefinition definition) {
    	this.definition = definition;
    }

	/**
	 * Get the definition of this element 
	 * @return current definition
	 */
    public MagSweepEffectDefinition getDefinition() {
    	return this.definition;
    }

    /**
     * Get the buffer that represents this element.  Use for embedding into an IVT effect
     * @return int[] buffer that can be directly embedded into an IVT effect buffer
     */
	int[] getBuffer() {
		// Ten slots, read by position: type, time, then duration through actuator index.
		// Reordering changes what each slot means. A null definition throws NullPointerException
		// here.
		int[] buffer = new int[10];
		buffer[0] = getType();
		buffer[1] = getTime();
		buffer[2] = definition.getDuration();
		buffer[3] = definition.getMagnitude();
		buffer[4] = definition.getStyle();
		buffer[5] = definition.getAttackTime();
		buffer[6] = definition.getAttackLevel();
		buffer[7] = definition.getFadeTime();
		buffer[8] = definition.getFadeLevel();
		buffer[9] = definition.getActuatorIndex();
		return buffer;
	}
}
