package com.dortara.uhl;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Vibrator;

import java.util.function.BooleanSupplier;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowVibrator;

/**
 * The tests' access to the Vibrator that the emulator drives.
 */
final class Vibrators
{
	/* Grants VIBRATE as the installer would, and returns the shadow of the Vibrator */
	static ShadowVibrator grantVibrate(Application application)
	{
		Shadows.shadowOf(application).grantPermissions(Manifest.permission.VIBRATE);
		return Shadows.shadowOf((Vibrator) application.getSystemService(Context.VIBRATOR_SERVICE));
	}

	/* The emulator hands effects to the Vibrator on its own Timer thread, every 25 ms;
	 * ShadowVibrator marks it vibrating before it records the milliseconds */
	static void await(BooleanSupplier condition) throws InterruptedException
	{
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++)
			Thread.sleep(10);
		assertTrue(condition.getAsBoolean());
	}
}
