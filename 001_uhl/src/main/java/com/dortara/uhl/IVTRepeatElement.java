package com.dortara.uhl;

/**
 * This class is used to specify a IVT repeat element.
 * <p>
 */
public class IVTRepeatElement extends IVTElement
{
    /* Members */
    private int repeatCount;
    private int duration;
	
    /**
     * Constructs a repeat element with the specified time offset, repeat-count and duration
     * 
     * @param nTime    the number of millisecond to offset play
     * @param nCount   the repeat count
     * @param nDuration  the duration between each repeat in number of milliseconds
     */
	public IVTRepeatElement(int nTime, int nCount, int nDuration)
	{
		super(ImmVibe.VIBE_ELEMTYPE_REPEAT, nTime);
		// Neither value is range-checked; both are copied into getBuffer unchanged.
		repeatCount = nCount;
		duration = nDuration;
	}

    /**
     * Sets the repeat effect repeat-count
     * 
     * @param nCount repeat count
     */
	public void setRepeatCount(int nCount)
	{
		repeatCount = nCount;
	}
	
	/**
	 * Returns the current repeat count.
	 *
	 * @return  The current repeat count.
	 */
	public int getRepeatCount()
	{
		return repeatCount;
	}
	
    /**
     * Sets the repeat effect duration between repeats
     * 
     * @param nDuration  gap between each repeat in number of milliseconds
     */
	public void setDuration(int nDuration)
	{
		duration = nDuration;
	}
	
	/**
	 * Returns the duration between each repeat in milliseconds.
	 *
	 * @return  The duration between each repeat in milliseconds.
	 */
	public int getDuration()
	{
		return duration;
	}
	
    /**
     * Packs four ints: type, time offset, repeat count, then gap between repeats. There is no
     * definition object here, so unlike the periodic and waveform elements this never throws for a
     * null field.
     */
    public int[] getBuffer() 
    {
		int[] buffer = new int[4];    
		
	    buffer[0] = getType();
	    buffer[1] = getTime();
	    // Start of Repeat specific members
	    buffer[2] = repeatCount;
	    buffer[3] = duration;		
	    
	    return buffer;
    }		
}
