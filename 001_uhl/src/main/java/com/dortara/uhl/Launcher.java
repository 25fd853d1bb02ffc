/*
 * Plays effects from a shared haptic effect set on one device, doing nothing when no device could
 * be opened. The constructor opens a Device, first with the context-only factory and then with
 * device index 0, and swallows the second failure so that device can stay null. It then takes the
 * effect set from the EffectSetManager instance for the same context. play and stop both check
 * device for null first. A Launcher that found no device therefore ignores every call, while one
 * that has a device passes errors from the device up to the caller.
 */
package com.dortara.uhl;

import android.content.Context;

/**
 * The Launcher is used to facilitate the most simple and fundamental use of the Android haptics API.
 * This class is suitable only for simple scenarios.
 *
 * <pre>
 * {@code
 * final static int idx = Launcher.ALERT1;
 * public void play_launcher(View v)
 * {
 *   try {
 *     l.play(idx);
 *   } catch (RuntimeException e) {
 *     displayRuntimeException(e, "play");
 *   }
 * }
 *
 *
 * final static int idx = Launcher.ALERT1;
 * public void stop_launcher(View v)
 * {
 *   try {
 *     l.stop();
 *   } catch (RuntimeException e) {
 *     displayRuntimeException(e, "stop");
 *   }
 * }
 *
 * }
 * </pre>
 * <p>
 */
public class Launcher
{
	/**
	 * Effect set that play draws from by index, fetched once in the constructor.
	 */
	protected IVTBuffer effectSet;
	/**
	 * Handle returned by the most recent play. It is overwritten on each call and not read
	 * anywhere in this class.
	 */
	protected EffectHandle effect;
	/**
	 * Stays null when both attempts to open a device fail. play and stop test it before each use.
	 */
	protected Device device;

    /**
     * Supported effectSet options.
     */
	public final static int SHARP_CLICK_100 = 0;
	/**
	 * Indices into effectSet, numbered one after another from 0 to 123, for callers to pass to
	 * play. The class does not check them, so an index outside the set reaches the device call
	 * unchanged.
	 */
	public final static int SHARP_CLICK_66 = 1;
	public final static int SHARP_CLICK_33 = 2;
	public final static int STRONG_CLICK_100 = 3;
	public final static int STRONG_CLICK_66 = 4;
	public final static int STRONG_CLICK_33 = 5;
	public final static int BUMP_100 = 6;
	public final static int BUMP_66 = 7;
	public final static int BUMP_33 = 8;
	public final static int BOUNCE_100 = 9;
	public final static int BOUNCE_66 = 10;
	public final static int BOUNCE_33 = 11;
	public final static int DOUBLE_SHARP_CLICK_100 = 12;
	public final static int DOUBLE_SHARP_CLICK_66 = 13;
	public final static int DOUBLE_SHARP_CLICK_33 = 14;
	public final static int DOUBLE_STRONG_CLICK_100 = 15;
	public final static int DOUBLE_STRONG_CLICK_66 = 16;
	public final static int DOUBLE_STRONG_CLICK_33 = 17;
	public final static int DOUBLE_BUMP_100= 18;
	public final static int DOUBLE_BUMP_66 = 19;
	public final static int DOUBLE_BUMP_33 = 20;
	public final static int TRIPLE_STRONG_CLICK_100 = 21;
	public final static int TRIPLE_STRONG_CLICK_66 = 22;
	public final static int TRIPLE_STRONG_CLICK_33 = 23;
	public final static int TICK_100 = 24;
	public final static int TICK_66 = 25;
	public final static int TICK_33 = 26;
	public final static int LONG_BUZZ_100 = 27;
	public final static int LONG_BUZZ_66 = 28;
	public final static int LONG_BUZZ_33 = 29;
	public final static int SHORT_BUZZ_100 = 30;
	public final static int SHORT_BUZZ_66 = 31;
	public final static int SHORT_BUZZ_33 = 32;
	public final static int LONG_TRANSITION_RAMP_UP_100 = 33;
	public final static int LONG_TRANSITION_RAMP_UP_66 = 34;
	public final static int LONG_TRANSITION_RAMP_UP_33 = 35;
	public final static int SHORT_TRANSITION_RAMP_UP_100 = 36;
	public final static int SHORT_TRANSITION_RAMP_UP_66 = 37;
	public final static int SHORT_TRANSITION_RAMP_UP_33 = 38;
	public final static int LONG_TRANSITION_RAMP_DOWN_100 = 39;
	public final static int LONG_TRANSITION_RAMP_DOWN_66 = 40;
	public final static int LONG_TRANSITION_RAMP_DOWN_33 = 41;
	public final static int SHORT_TRANSITION_RAMP_DOWN_100 = 42;
	public final static int SHORT_TRANSITION_RAMP_DOWN_66 = 43;
	public final static int SHORT_TRANSITION_RAMP_DOWN_33 = 44;
	public final static int FAST_PULSE_100 = 45;
	public final static int FAST_PULSE_66 = 46;
	public final static int FAST_PULSE_33 = 47;
	public final static int FAST_PULSING_100 = 48;
	public final static int FAST_PULSING_66 = 49;
	public final static int FAST_PULSING_33 = 50;
	public final static int SLOW_PULSE_100 = 51;
	public final static int SLOW_PULSE_66 = 52;
	public final static int SLOW_PULSE_33 = 53;
	public final static int SLOW_PULSING_100 = 54;
	public final static int SLOW_PULSING_66 = 55;
	public final static int SLOW_PULSING_33 = 56;
	public final static int TRANSITION_BUMP_100 = 57;
	public final static int TRANSITION_BUMP_66 = 58;
	public final static int TRANSITION_BUMP_33 = 59;
	public final static int TRANSITION_BOUNCE_100 = 60;
	public final static int TRANSITION_BOUNCE_66 = 61;
	public final static int TRANSITION_BOUNCE_33 = 62;
	public final static int ALERT1 = 63;
	public final static int ALERT2 = 64;
	public final static int ALERT3 = 65;
	public final static int ALERT4 = 66;
	public final static int ALERT5 = 67;
	public final static int ALERT6 = 68;
	public final static int ALERT7 = 69;
	public final static int ALERT8 = 70;
	public final static int ALERT9 = 71;
	public final static int ALERT10 = 72;
	public final static int EXPLOSION1 = 73;
	public final static int EXPLOSION2 = 74;
	public final static int EXPLOSION3 = 75;
	public final static int EXPLOSION4 = 76;
	public final static int EXPLOSION5 = 77;
	public final static int EXPLOSION6 = 78;
	public final static int EXPLOSION7 = 79;
	public final static int EXPLOSION8 = 80;
	public final static int EXPLOSION9 = 81;
	public final static int EXPLOSION10 = 82;
	public final static int WEAPON1 = 83;
	public final static int WEAPON2 = 84;
	public final static int WEAPON3 = 85;
	public final static int WEAPON4 = 86;
	public final static int WEAPON5 = 87;
	public final static int WEAPON6 = 88;
	public final static int WEAPON7 = 89;
	public final static int WEAPON8 = 90;
	public final static int WEAPON9 = 91;
	public final static int WEAPON10 = 92;
	public final static int IMPACT_WOOD_100 = 93;
	public final static int IMPACT_WOOD_66 = 94;
	public final static int IMPACT_WOOD_33 = 95;
	public final static int IMPACT_METAL_100 = 96;
	public final static int IMPACT_METAL_66 = 97;
	public final static int IMPACT_METAL_33 = 98;
	public final static int IMPACT_RUBBER_100 = 99;
	public final static int IMPACT_RUBBER_66 = 100;
	public final static int IMPACT_RUBBER_33 = 101;
	public final static int TEXTURE1 = 102;
	public final static int TEXTURE2 = 103;
	public final static int TEXTURE3 = 104;
	public final static int TEXTURE4 = 105;
	public final static int TEXTURE5 = 106;
	public final static int TEXTURE6 = 107;
	public final static int TEXTURE7 = 108;
	public final static int TEXTURE8 = 109;
	public final static int TEXTURE9 = 110;
	public final static int TEXTURE10 = 111;
	public final static int ENGINE1_100 = 112;
	public final static int ENGINE1_66 = 113;
	public final static int ENGINE1_33 = 114;
	public final static int ENGINE2_100 = 115;
	public final static int ENGINE2_66 = 116;
	public final static int ENGINE2_33 = 117;
	public final static int ENGINE3_100 = 118;
	public final static int ENGINE3_66 = 119;
	public final static int ENGINE3_33 = 120;
	public final static int ENGINE4_100 = 121;
	public final static int ENGINE4_66 = 122;
	public final static int ENGINE4_33 = 123;

	/**
	 * The throws clause is informational, since RuntimeException is unchecked. Failures to open a
	 * device are caught here, but a failure while fetching the effect set is not.
	 */
	public Launcher(Context context) throws RuntimeException
	{
		// The first attempt lets the context-only factory choose the device.
		try {
			device = Device.newDevice(context);
		} catch (RuntimeException e) {
			// try again with device index 0
			try {
			// The fallback names device index 0 explicitly. If this also throws, the exception is
			// dropped and device keeps its null default.
			device = Device.newDevice(context,0);			
			} catch (RuntimeException ee) {
				// no haptics present
			}
		}
		// The effect set is fetched even when no device was found, so it is available if a later
		// change supplies one.
		effectSet = EffectSetManager.getInstance(context).getEffectSet();
	}

	/**
	 * With no device this returns silently, so a caller cannot tell whether anything played.
	 */
	public void play(int effectIndex) throws RuntimeException
	{
		if (null != device) {
			// Any RuntimeException from the device propagates to the caller. In that case effect
			// keeps the handle from the previous play.
			effect=device.playIVTEffect(effectSet, effectIndex);		
		}
	}

	/**
	 * Stops every effect on the device, not only the one started by the last play, because the
	 * device handle is used rather than the effect handle.
	 */
	public void stop() throws RuntimeException
	{
		// The same null guard as play, so stop is a no-op when the constructor found no haptics.
		if (null != device) {
			device.stopAllPlayingEffects();
		}

	}


}
