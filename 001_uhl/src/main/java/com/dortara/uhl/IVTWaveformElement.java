package com.dortara.uhl;

/**
 * This class is used to specify a IVT waveform element.
 * <p>
 */
public class IVTWaveformElement extends IVTElement
{
    /* Members */

    private WaveformEffectDefinition definition;

	/**
	 * Constructs a waveform effect element with the specified time offset and definition
	 * 
	 * @param nTime    the number of millisecond to offset play
	 * @param oDefinition   the waveform effect definition
	 */
	public IVTWaveformElement(int nTime, WaveformEffectDefinition oDefinition)
	{
		super(ImmVibe.VIBE_ELEMTYPE_WAVEFORM, nTime);
		definition = oDefinition;
	}
	
	/**
	 * Sets the waveform effect definition
	 * 
	 * @param oDefinition   the waveform effect definition
	 */
	public void setDefinition(WaveformEffectDefinition oDefinition)
	{
		definition = oDefinition;
	}
	
	/**
	 * Returns the associated waveform effect definition.
	 *
	 * @return  The waveform effect definition.
	 */
	public WaveformEffectDefinition getDefinition()
	{
		return definition;
	}
	
    /**
     * Packs eight ints: type, time offset, a slot always written as 0, then data size, sample
     * rate, bit depth, magnitude and actuator index. The buffer holds sizes and settings only, no
     * samples. A null definition throws NullPointerException.
     */
    public int[] getBuffer() 
    {
		int[] buffer = new int[8];    
		
	    buffer[0] = getType();
	    buffer[1] = getTime();
	    // Start of Waveform specific members
	    buffer[2] = 0;
	    buffer[3] = definition.getDataSize();
	    buffer[4] = definition.getSampleRate();
	    buffer[5] = definition.getBitDepth();
	    buffer[6] = definition.getMagnitude();
	    buffer[7] = definition.getActuatorIndex();		
	    
	    return buffer;
    }		
}
