/*
 * Plays one effect of the Launcher's shared set through the emulator, stops it, and checks that
 * the value one above ENGINE4_33 is rejected.
 */
package com.dortara.uhl;

import static org.junit.Assert.assertThrows;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest
{
	@Test
	public void playsAndStopsAnEffectOfTheSharedSet() throws Exception
	{
		Application application = RuntimeEnvironment.getApplication();
		ShadowVibrator vibrator = Vibrators.grantVibrate(application);
		Launcher launcher = new Launcher(application);

		launcher.play(Launcher.BUMP_100);
		// The test polls instead of checking at once, because the Vibrator is driven off the test
		// thread. BUMP_100 must produce 70 ms.
		Vibrators.await(() -> vibrator.isVibrating() && vibrator.getMilliseconds() == 70);

		launcher.stop();
		Vibrators.await(() -> !vibrator.isVibrating());

		assertThrows(RuntimeException.class, () -> launcher.play(Launcher.ENGINE4_33 + 1));
	}
}
