package com.dortara.uhl;

/**
 * This class holds the definition of a magnitude sweep effect.
 * <p>
 */
public class MagSweepEffectDefinition
{
	/* Members */
	private int mDuration;
	private int mMagnitude;
	private int mStyle;
	private int mAttackTime;
	private int mAttackLevel;
	private int mFadeTime;
	private int mFadeLevel;
	private int mActuatorIndex;

	/**
	 * Constructs a magnitude sweep effect definition
	 * 
	 * @param nDuration       the duration in milliseconds
	 * @param nMagnitude      the magnitude
	 * @param nStyle          the style
	 * @param nAttackTime     the attack time in milliseconds
	 * @param nAttackLevel    the attack level
	 * @param nFadeTime       the fade time in milliseconds
	 * @param nFadeLevel      the fade level
	 * @param nActuatorIndex  the actuator index
	 */
	public MagSweepEffectDefinition(int nDuration, int nMagnitude, int nStyle, int nAttackTime, int nAttackLevel,
			int nFadeTime, int nFadeLevel, int nActuatorIndex)
	{
		mDuration = nDuration;
		mMagnitude = nMagnitude;
		mStyle = nStyle;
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

	public int getStyle()
	{
		return mStyle;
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
