/*
 * Exercises the library's ImmVibe under Robolectric. The checker must pick the emulator, which
 * then reports one device, returns a 124-byte built-in set and deletes IVT files.
 */
package com.dortara.uhl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImmVibeTest
{
	private Application mApplication;

	@Before
	public void grantVibrate()
	{
		mApplication = RuntimeEnvironment.getApplication();
		Vibrators.grantVibrate(mApplication);
	}

	@Test
	public void picksTheEmulatorWithOneDevice()
	{
		assertEquals(TouchSenseVersionChecker.Version.THREE_FOUR_EMULATOR, TouchSenseVersionChecker.GetVersion());
		assertEquals(1, ImmVibe.getInstance(mApplication).getDeviceCount());
	}

	@Test
	public void returnsTheBuiltInEffectSet()
	{
		assertEquals(124, ImmVibe.getInstance(mApplication).getBuiltInEffects().length);
	}

	@Test
	public void deletesAnIVTFile() throws Exception
	{
		File file = File.createTempFile("effects", ".ivt");
		ImmVibe.getInstance(mApplication).deleteIVTFile(file.getPath());
		assertFalse(file.exists());
		// The first delete already removed the file, so a second delete of the same path must
		// raise a RuntimeException.
		assertThrows(RuntimeException.class, () -> ImmVibe.getInstance(mApplication).deleteIVTFile(file.getPath()));
	}
}
