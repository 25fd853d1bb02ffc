package com.dortara.uhl.emulator.internal;

import com.dortara.uhl.IVTElement;
import com.dortara.uhl.ImmVibe;

/**
 * Class for an element that represents a repeat within an IVT effect.
 */
public class IVTRepeatElement extends IVTElement {
	/** 
	 * The count of times this effect should repeat
	 */
	private int repeatCount;
	
	/**
	 * The duration between repeats
	 */
	private int duration;
	
	/**
	 * Construct the element
	 * @param time time at which the element starts, in ms
	 * @param repeatCount count of times the effect should repeat
	 * @param duration duration between repeats
	 */
	public IVTRepeatElement(int time, int repeatCount, int duration) {
		super(ImmVibe.VIBE_ELEMTYPE_REPEAT, time);
		this.repeatCount = repeatCount;
		this.duration = duration;
	}

	/**
	 * Change the number of repeats
	 * @param count new repeat count
	 */
    public void setRepeatCount(int count) {
    	this.repeatCount = count;
    }

	/**
	 * Get the number of repeats
	 * @return current repeat count
	 */
    public int getRepeatCount() {
    	return this.repeatCount;
    }
    
	/**
	 * Set the duration between repeats.
	 * @param duration time between repeats, in ms
	 */
    public void setDuration(int duration) {
    	this.duration = duration;
    }

	/**
	 * Get duration between repeats, in ms
	 * @return current duration
	 */
    public int getDuration() {
    	return this.duration;
    }

    /**
     * Get the buffer that represents this element.  Use for embedding into an IVT effect
     * @return int[] buffer that can be directly embedded into an IVT effect buffer
     */
	int[] getBuffer() {
		// Four slots: type, time, repeat count, duration. Both values are copied without checks,
		// so zero or negative counts and durations reach the buffer as given. There is no
		// definition here, so no null can fail.
		int[] buffer = new int[4];
		buffer[0] = getType();
		buffer[1] = getTime();
		buffer[2] = repeatCount;
		buffer[3] = duration;
		return buffer;
	}
}
