/*
 * Matches THREE_THREE_REFLECTION, which the checker reports when the system framework has
 * ImmVibeAndroid.jar but not ImmVibe.jar. Each call is forwarded to this package's internal
 * ImmVibe.
 */
package com.dortara.uhl.three_three_reflection;

import android.content.Context;

import com.dortara.uhl.IImmVibeWrapper;

/**
 * Wrapper over haptic version 3.3, whose framework class is loaded from the system framework jar.
 * <p>
 */
public class ImmVibe implements IImmVibeWrapper
{
	/* Members */
	private com.dortara.uhl.three_three_reflection.internal.ImmVibe mImmVibe = null;

	public void getInstance(Context context)
	{
		// Must run before any other method, because those methods would otherwise hit a null
		// mImmVibe.
		mImmVibe = com.dortara.uhl.three_three_reflection.internal.ImmVibe.getInstance();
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
		// The 3.3 composite call takes three arguments. As in the firmware 3.3 wrapper, only the
		// count is given, and the first and last arguments are null.
		return mImmVibe.openCompositeDevice(null, numDevices, null);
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
