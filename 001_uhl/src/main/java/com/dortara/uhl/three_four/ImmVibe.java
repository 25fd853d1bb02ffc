/*
 * Forwards each wrapper call to a framework ImmVibe object that getInstance creates and
 * initializes. The 3.3 and 2.0 firmware wrappers extend this class and override only
 * openCompositeDevice.
 */
package com.dortara.uhl.three_four;

import android.content.Context;

import com.dortara.uhl.IImmVibeWrapper;

/**
 * Wrapper over haptic version 3.4, built into the firmware.
 * <p>
 */
public class ImmVibe implements IImmVibeWrapper
{
	/* Members */
	protected com.dortara.android.ImmVibe mImmVibe = null;

	public void getInstance(Context context)
	{
		mImmVibe = new com.dortara.android.ImmVibe();
		// initialize runs right after construction, before any other call reaches the object.
		// Calling getInstance again replaces that object with a fresh one.
		mImmVibe.initialize();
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
		// The version checker reports THREE_FOUR when it finds this single-int form on the
		// framework class.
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
