package com.dortara.uhl;

/**
 * Base class of the IVT timeline elements: an element type and a time offset.
 * <p>
 */
public abstract class IVTElement
{
	/* Members */
	private int mType;
	private int mTime;

	/**
	 * Constructs an element of the specified type and time offset
	 * 
	 * @param nType    the element type, one of ImmVibe.VIBE_ELEMTYPE_*
	 * @param nTime    the number of millisecond to offset play
	 */
	protected IVTElement(int nType, int nTime)
	{
		mType = nType;
		mTime = nTime;
	}

	/**
	 * Returns the element type.
	 *
	 * @return  The element type.
	 */
	public int getType()
	{
		return mType;
	}

	/**
	 * Returns the time offset in milliseconds.
	 *
	 * @return  The time offset in milliseconds.
	 */
	public int getTime()
	{
		return mTime;
	}
}
