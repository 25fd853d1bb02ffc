package org.galvalio.vibertest;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

import com.dortara.uhl.Launcher;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	@Test
	public void gameStartsAndStopsEffects() throws Exception
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ShadowVibrator vibrator = Shadows.shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));

		/* without VIBRATE no Launcher is made, and the game's calls do nothing */
		MainActivity.initViber(activity);
		MainActivity.startViber(activity, Launcher.ALERT1);
		MainActivity.stopViber(activity);

		Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.VIBRATE);
		MainActivity.initViber(activity);
		MainActivity.startViber(activity, Launcher.ALERT1);
		await(() -> vibrator.isVibrating() && vibrator.getMilliseconds() == 640);

		MainActivity.stopViber(activity);
		await(() -> !vibrator.isVibrating());

		MainActivity.startViber(activity, Launcher.EXPLOSION1);
		await(() -> vibrator.isVibrating() && vibrator.getMilliseconds() == 740);
	}

	/* The emulator hands effects to the Vibrator on its own Timer thread, every 25 ms;
	 * ShadowVibrator marks it vibrating before it records the milliseconds */
	private static void await(BooleanSupplier condition) throws InterruptedException
	{
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++)
			Thread.sleep(10);
		assertTrue(condition.getAsBoolean());
	}
}
