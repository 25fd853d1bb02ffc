package com.dortara.android;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the handset's haptics framework class, which firmware with built-in haptics brings.
 * It has only the members that the direct wrappers and the version checker use, over one device.
 * Its IVT data is the stand-ins' own: one byte per effect, that effect's duration in 10 ms steps.
 */
public class ImmVibe
{
	/** The size of the built-in effect set, as many effects as the Launcher names */
	private static final int BUILT_IN_EFFECT_COUNT = 124;

	/* Members */
	private Set<Integer> mOpenHandles = new HashSet<Integer>();
	private int mLastHandle = 0;

	public ImmVibe()
	{
	}

	public void initialize()
	{
	}

	public int getDeviceCount()
	{
		return 1;
	}

	public byte[] getBuiltInEffects()
	{
		byte[] effects = new byte[BUILT_IN_EFFECT_COUNT];
		for (int i = 0; i < effects.length; i++)
			effects[i] = (byte) (i + 1);
		return effects;
	}

	public void deleteIVTFile(String filePath)
	{
		if (!new File(filePath).delete())
			throw new RuntimeException("Cannot delete " + filePath);
	}

	public int openDevice(int deviceIndex)
	{
		if (deviceIndex != 0)
			throw new RuntimeException("Invalid device index " + deviceIndex);
		return open();
	}

	public int openCompositeDevice(int numDevices)
	{
		return open();
	}

	public int openCompositeDevice(int[] devices, int numDevices, String password)
	{
		return open();
	}

	public int playIVTEffect(int deviceHandle, byte[] ivt, int effectIndex)
	{
		if (!mOpenHandles.contains(deviceHandle))
			throw new RuntimeException("Invalid device handle " + deviceHandle);
		if (effectIndex < 0 || effectIndex >= ivt.length)
			throw new RuntimeException("Invalid effect index " + effectIndex);
		return ++mLastHandle;
	}

	public void stopAllPlayingEffects(int deviceHandle)
	{
	}

	/* Used internally to hand out a new device handle */
	private int open()
	{
		mOpenHandles.add(++mLastHandle);
		return mLastHandle;
	}
}
