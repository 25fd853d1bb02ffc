package com.dortara.uhl;

/**
 * This class holds the definition of a waveform effect.
 * <p>
 */
public class WaveformEffectDefinition
{
	/* Members */
	private int mDataSize;
	private int mSampleRate;
	private int mBitDepth;
	private int mMagnitude;
	private int mActuatorIndex;

	/**
	 * Constructs a waveform effect definition
	 * 
	 * @param nDataSize       the size of the sample data in bytes
	 * @param nSampleRate     the sample rate in Hz
	 * @param nBitDepth       the bit depth of a sample
	 * @param nMagnitude      the magnitude
	 * @param nActuatorIndex  the actuator index
	 */
	public WaveformEffectDefinition(int nDataSize, int nSampleRate, int nBitDepth, int nMagnitude, int nActuatorIndex)
	{
		mDataSize = nDataSize;
		mSampleRate = nSampleRate;
		mBitDepth = nBitDepth;
		mMagnitude = nMagnitude;
		mActuatorIndex = nActuatorIndex;
	}

	public int getDataSize()
	{
		return mDataSize;
	}

	public int getSampleRate()
	{
		return mSampleRate;
	}

	public int getBitDepth()
	{
		return mBitDepth;
	}

	public int getMagnitude()
	{
		return mMagnitude;
	}

	public int getActuatorIndex()
	{
		return mActuatorIndex;
	}
}
