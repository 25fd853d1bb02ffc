package com.dortara.uhl;

/**
 * This class is used to specify a IVT periodic element.
 * <p>
 */
public class IVTPeriodicElement extends IVTElement
{
    /* Members */

    private PeriodicEffectDefinition definition;

	/**
	 * Constructs a periodic effect element with the specified time offset and definition
	 * 
	 * @param nTime    the number of millisecond to offset play
	 * @param oDefinition   the periodic effect definition
	 */
	public IVTPeriodicElement(int nTime, PeriodicEffectDefinition oDefinition)
	{
		super(ImmVibe.VIBE_ELEMTYPE_PERIODIC, nTime);
		definition = oDefinition;
	}

	/**
	 * Sets the periodic effect definition
	 * 
	 * @param oDefinition   the periodic effect definition
	 */
	public void setDefinition(PeriodicEffectDefinition oDefinition)
	{
		definition = oDefinition;
	}

	/**
	 * Returns the associated periodic effect definition.
	 *
	 * @return  The periodic effect definition.
	 */
	public PeriodicEffectDefinition getDefinition()
	{
		return definition;
	}
	
    /**
     * Packs the element into 11 ints in a fixed order: type, time offset, then the definition's
     * fields ending with the actuator index. Slots are positional, so reordering them changes what
     * each value means. A null definition makes this throw NullPointerException.
     */
    public int[] getBuffer() 
    {
		int[] buffer = new int[11];    
		
	    buffer[0] = getType();
	    buffer[1] = getTime();
	    // Start of Periodic specific members
	    buffer[2] = definition.getDuration();
	    buffer[3] = definition.getMagnitude();
	    buffer[4] = definition.getPeriod();
	    buffer[5] = definition.getStyleAndWaveType();
	    buffer[6] = definition.getAttackTime();
	    buffer[7] = definition.getAttackLevel();
	    buffer[8] = definition.getFadeTime();
	    buffer[9] = definition.getFadeLevel();
	    buffer[10] = definition.getActuatorIndex();		
	    
	    return buffer;
    }	
}
