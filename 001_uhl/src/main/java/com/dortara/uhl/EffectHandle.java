package com.dortara.uhl;

/**
 * This class identifies an effect that was played: the device it plays on and its effect handle.
 * <p>
 */
public class EffectHandle
{
	/* Members */
	private int mDeviceHandle;
	private int mEffectHandle;

	/**
	 * Constructs the handle of a played effect
	 * 
	 * @param nDeviceHandle   the handle of the device the effect plays on
	 * @param nEffectHandle   the effect handle the play returned
	 */
	public EffectHandle(int nDeviceHandle, int nEffectHandle)
	{
		mDeviceHandle = nDeviceHandle;
		mEffectHandle = nEffectHandle;
	}
}
