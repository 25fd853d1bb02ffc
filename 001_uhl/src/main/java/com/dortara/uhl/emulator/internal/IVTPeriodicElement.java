package com.dortara.uhl.emulator.internal;

import com.dortara.uhl.IVTElement;
import com.dortara.uhl.ImmVibe;
import com.dortara.uhl.PeriodicEffectDefinition;

/**
 * Class for an element that represents a periodic effect within an IVT effect.
 */
public class IVTPeriodicElement extends IVTElement {
	/**
	 * The definition for this element
	 */
	private PeriodicEffectDefinition definition;
	
	/**
	 * Construct the element
	 * @param time time at which the element starts, in ms
	 * @param definition definition of the periodic effect
	 */
	public IVTPeriodicElement(int time, PeriodicEffectDefinition definition) {
		super(ImmVibe.VIBE_ELEMTYPE_PERIODIC, time);
		this.definition = definition;
	}

	/**
	 * Change the definition of this element
	 * @param definition new definition
	 */
    public void setDefinition(PeriodicEffectDefinition definition) {
    	this.definition = definition;
    }

	/**
	 * Get the definition of this element 
	 * @return current definition
	 */
    public PeriodicEffectDefinition getDefinition() {
    	return this.definition;
    }

    /**
     * Get the buffer that represents this element.  Use for embedding into an IVT effect
     * @return int[] buffer that can be directly embedded into an IVT effect buffer
     */
	int[] getBuffer() {
		// Eleven slots, read by position. Period comes before magnitude here, unlike the duration,
		// magnitude, period order of playPeriodicEffect, so don't copy that argument order. A null
		// definition throws NullPointerException.
		int[] buffer = new int[11];
		buffer[0] = getType();
		buffer[1] = getTime();
		buffer[2] = definition.getDuration();
		buffer[3] = definition.getPeriod();
		buffer[4] = definition.getMagnitude();
		buffer[5] = definition.getStyleAndWaveType();
		buffer[6] = definition.getAttackTime();
		buffer[7] = definition.getAttackLevel();
		buffer[8] = definition.getFadeTime();
		buffer[9] = definition.getFadeLevel();
		buffer[10] = definition.getActuatorIndex();
		return buffer;
	}
}
