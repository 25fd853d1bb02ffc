package com.dortara.uhl;

import android.content.Context;

/**
 * A wrapper over one haptic version's API; ImmVibe delegates to the one it picks.
 * <p>
 */
public interface IImmVibeWrapper
{
	/**
	 * Sets the wrapper up over its haptic API, before any other call.
	 * 
	 * @param context  the application context
	 */
	public void getInstance(Context context);

	public int getDeviceCount();

	public byte[] getBuiltInEffects();

	public void deleteIVTFile(String filePath);

	public int openDevice(int deviceIndex);

	public int openCompositeDevice(int numDevices);

	public int playIVTEffect(int deviceHandle, byte[] ivt, int effectIndex);

	public void stopAllPlayingEffects(int deviceHandle);
}
