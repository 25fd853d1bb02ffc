package com.dortara.uhl;

import java.io.File;

/**
 * Tells which haptic version the handset has, so ImmVibe can pick its wrapper.
 * <p>
 */
public class TouchSenseVersionChecker
{
	/**
	 * The haptic versions, and none when the handset has no haptic support at all.
	 */
	public enum Version
	{
		THREE_FOUR_EMULATOR,
		THREE_FOUR_REFLECTION,
		THREE_FOUR,
		THREE_THREE_REFLECTION,
		THREE_THREE,
		TWO_ZERO,
		NONE
	}

	/**
	 * A framework class built into the firmware comes first, then the system framework jars, then
	 * the emulator's native library.
	 * 
	 * @return The haptic version of the handset.
	 */
	public static Version GetVersion()
	{
		try {
			Class<?> immVibe = TouchSenseVersionChecker.class.getClassLoader().loadClass("com.dortara.android.ImmVibe");
			if (hasMethod(immVibe, int.class))
				return Version.THREE_FOUR;
			if (hasMethod(immVibe, int[].class, int.class, String.class))
				return Version.THREE_THREE;
			return Version.TWO_ZERO;
		} catch (ClassNotFoundException e) {
			// not built into the firmware
		}
		if (new File("/system/framework/ImmVibe.jar").exists())
			return Version.THREE_FOUR_REFLECTION;
		if (new File("/system/framework/ImmVibeAndroid.jar").exists())
			return Version.THREE_THREE_REFLECTION;
		try {
			System.loadLibrary("ImmEmulatorJ");
			return Version.THREE_FOUR_EMULATOR;
		} catch (UnsatisfiedLinkError e) {
			return Version.NONE;
		}
	}

	/* Used internally to tell the versions apart by their openCompositeDevice */
	private static boolean hasMethod(Class<?> immVibe, Class<?>... parameterTypes)
	{
		try {
			immVibe.getMethod("openCompositeDevice", parameterTypes);
			return true;
		} catch (NoSuchMethodException e) {
			return false;
		}
	}
}
