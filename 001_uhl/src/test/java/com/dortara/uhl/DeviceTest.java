/*
 * Opens device 0 through the wrapper the library picks, plays an effect, checks the Vibrator, and
 * then checks that index 1 fails.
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
public class DeviceTest
{
	@Test
	public void opensTheOnlyDeviceByIndexAndPlaysOnIt() throws Exception
	{
		Application application = RuntimeEnvironment.getApplication();
		ShadowVibrator vibrator = Vibrators.grantVibrate(application);

		Device device = Device.newDevice(application, 0);
		device.playIVTEffect(new IVTBuffer(new byte[] { 3, 5 }), 1);
		// Effect index 1 of { 3, 5 } is the byte 5, and the test expects 50 ms of vibration from
		// it.
		Vibrators.await(() -> vibrator.isVibrating() && vibrator.getMilliseconds() == 50);

		// Passes whether openDevice throws or returns the invalid handle that Device's constructor
		// rejects.
		assertThrows(RuntimeException.class, () -> Device.newDevice(application, 1));
	}
}
