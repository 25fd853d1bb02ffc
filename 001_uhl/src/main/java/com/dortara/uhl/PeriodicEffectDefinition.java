package com.dortara.uhl;

/**
 * This class holds the definition of a periodic effect.
 * <p>
 */
public class PeriodicEffectDefinition
{
	/* Members */
	private int mDuration;
	private int mMagnitude;
	private int mPeriod;
	private int mStyleAndWaveType;
	private int mAttackTime;
	private int mAttackLevel;
	private int mFadeTime;
	private int mFadeLevel;
	private int mActuatorIndex;

	/**
	 * Constructs a periodic effect definition
	 * 
	 * @param nDuration          the duration in milliseconds
	 * @param nMagnitude         the magnitude
	 * @param nPeriod            the period
	 * @param nStyleAndWaveType  the style and wave type
	 * @param nAttackTime        the attack time in milliseconds
	 * @param nAttackLevel       the attack level
	 * @param nFadeTime          the fade time in milliseconds
	 * @param nFadeLevel         the fade level
	 * @param nActuatorIndex     the actuator index
	 */
	public PeriodicEffectDefinition(int nDuration, int nMagnitude, int nPeriod, int nStyleAndWaveType, int nAttackTime,
			int nAttackLevel, int nFadeTime, int nFadeLevel, int nActuatorIndex)
	{
		mDuration = nDuration;
		mMagnitude = nMagnitude;
		mPeriod = nPeriod;
		mStyleAndWaveType = nStyleAndWaveType;
		mAttackTime = nAttackTime;
		mAttackLevel = nAttackLevel;
		mFadeTime = nFadeTime;
		mFadeLevel = nFadeLevel;
		mActuatorIndex = nActuatorIndex;
	}

	public int getDuration()
	{
		return mDuration;
	}

	public int getMagnitude()
	{
		return mMagnitude;
	}

	public int getPeriod()
	{
		return mPeriod;
	}

	public int getStyleAndWaveType()
	{
		return mStyleAndWaveType;
	}

	public int getAttackTime()
	{
		return mAttackTime;
	}

	public int getAttackLevel()
	{
		return mAttackLevel;
	}

	public int getFadeTime()
	{
		return mFadeTime;
	}

	public int getFadeLevel()
	{
		return mFadeLevel;
	}

	public int getActuatorIndex()
	{
		return mActuatorIndex;
	}
}
