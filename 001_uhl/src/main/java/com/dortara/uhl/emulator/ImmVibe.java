/*
 * Adapts the emulator to IImmVibeWrapper by forwarding each call unchanged to the ImmEmulator
 * instance that getInstance fetches and gives the context to.
 */
package com.dortara.uhl.emulator;

import android.content.Context;

import com.dortara.uhl.IImmVibeWrapper;
import com.dortara.uhl.emulator.internal.ImmEmulator;

/**
 * Wrapper over the emulator, which drives the stock Vibrator.
 * <p>
 */
public class ImmVibe implements IImmVibeWrapper
{
	/* Members */
	private ImmEmulator mImmVibe = null;

	public void getInstance(Context context)
	{
		// Until this line runs, mImmVibe is null and every other method throws
		// NullPointerException. setupVibrator has to follow, because the emulator plays its
		// effects through the context's Vibrator.
		mImmVibe = ImmEmulator.getInstance();
		mImmVibe.setupVibrator(context);
	}

	public int getDeviceCount()
	{
		return mImmVibe.getDeviceCount();
	}

	public byte[] getBuiltInEffects()
	{
		return mImmVibe.getBuiltInEffects();
	}

	public void deleteIVTFile(String filePath)
	{
		mImmVibe.deleteIVTFile(filePath);
	}

	public int openDevice(int deviceIndex)
	{
		return mImmVibe.openDevice(deviceIndex);
	}

	public int openCompositeDevice(int numDevices)
	{
		return mImmVibe.openCompositeDevice(numDevices);
	}

	public int playIVTEffect(int deviceHandle, byte[] ivt, int effectIndex)
	{
		return mImmVibe.playIVTEffect(deviceHandle, ivt, effectIndex);
	}

	public void stopAllPlayingEffects(int deviceHandle)
	{
		mImmVibe.stopAllPlayingEffects(deviceHandle);
	}
}
