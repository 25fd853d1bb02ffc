package com.dortara.uhl;

import android.content.Context;

/**
 * This class represents an opened device: the composite device over all actuators, or one of them.
 * <p>
 */
public class Device
{
	/* Members */
	private ImmVibe mImmVibe;
	private int mDeviceHandle;

	/* Used internally; a device is opened by newDevice */
	private Device(ImmVibe immVibe, int nDeviceHandle)
	{
		if (nDeviceHandle == ImmVibe.VIBE_INVALID_DEVICE_HANDLE_VALUE)
			throw new RuntimeException("Device could not be opened");
		mImmVibe = immVibe;
		mDeviceHandle = nDeviceHandle;
	}

	/**
	 * Opens the composite device over all the actuators of the handset.
	 * 
	 * @param context  the application context
	 * @return The opened device.
	 */
	public static Device newDevice(Context context)
	{
		ImmVibe immVibe = ImmVibe.getInstance(context);
		return new Device(immVibe, immVibe.openCompositeDevice(immVibe.getDeviceCount()));
	}

	/**
	 * Opens the device at the specified index.
	 * 
	 * @param context  the application context
	 * @param nIndex   the index of the device
	 * @return The opened device.
	 */
	public static Device newDevice(Context context, int nIndex)
	{
		ImmVibe immVibe = ImmVibe.getInstance(context);
		return new Device(immVibe, immVibe.openDevice(nIndex));
	}

	/**
	 * Plays an effect of an IVT buffer on this device.
	 * 
	 * @param ivt           the IVT buffer
	 * @param effectIndex   the index of the effect in the buffer
	 * @return The handle of the played effect.
	 */
	public EffectHandle playIVTEffect(IVTBuffer ivt, int effectIndex)
	{
		return new EffectHandle(mDeviceHandle, mImmVibe.playIVTEffect(mDeviceHandle, ivt.getBuffer(), effectIndex));
	}

	/**
	 * Stops all the effects playing on this device.
	 */
	public void stopAllPlayingEffects()
	{
		mImmVibe.stopAllPlayingEffects(mDeviceHandle);
	}
}
