package com.dortara.uhl;

import android.content.Context;

/**
 * Entry point to the haptics API; delegates to a wrapper chosen for the installed haptic version.
 * <p>
 */
public class ImmVibe
{
	/* Members */
    private static ImmVibe sInstance = null;
    private IImmVibeWrapper mWrapper = null;

    /* Used internally to get the specific wrapper for the haptic version */
    private ImmVibe()
    {
        // Picks the wrapper from the detected version, and every public method delegates to it.
        // Any version without a case here throws, so a new version needs its own case.
        switch(TouchSenseVersionChecker.GetVersion())
        {
            case THREE_FOUR_EMULATOR:
                mWrapper = new com.dortara.uhl.emulator.ImmVibe();
                break;
            case THREE_FOUR_REFLECTION:
                mWrapper = new com.dortara.uhl.three_four_reflection.ImmVibe();
                break;
            case THREE_FOUR:
                mWrapper = new com.dortara.uhl.three_four.ImmVibe();
                break;
            case THREE_THREE_REFLECTION:
                mWrapper = new com.dortara.uhl.three_three_reflection.ImmVibe();
                break;
            case THREE_THREE:
                mWrapper =  new com.dortara.uhl.three_three.ImmVibe();
                break;
            case TWO_ZERO:
                mWrapper =  new com.dortara.uhl.two_zero.ImmVibe();
                break;
            default:
                throw new RuntimeException("ImmEmulator was not installed properly");
        }
    }

    /**
     * Static factory method
     */
	public static ImmVibe getInstance(Context context)
	{
        // Created lazily on the first call. The context is used only then, and later calls return
        // the same instance whatever context they pass. sInstance is set only after the wrapper's
        // getInstance returns, so if that throws, the next call starts over.
        if(sInstance == null)
        {
            ImmVibe nImm = new ImmVibe();
            nImm.mWrapper.getInstance(context);
            sInstance = nImm;
        }

		return sInstance;
	}

	/**
	 * Checks the number of handsets on the device.
	 * 
	 * @return The number of handsets on the device.
	 */
	public int getDeviceCount()
	{
		return mWrapper.getDeviceCount();
	}

	/**
	 * Returns a list of built-in effectSet indexes that can be used to retrieve the compatible built-in effectSet description.
	 * 
	 * @return A list of built-in effectSet indexes that can be used to retrieve the compatible built-in effectSet description.
	 */
	public byte[] getBuiltInEffects()
	{
		return mWrapper.getBuiltInEffects();
	}

	/**
	 * Deletes the specified IVT file.
	 * 
	 * @param filePath
	 *            The path of the IVT file to delete.
	 */
	public void deleteIVTFile(String filePath)
	{
		mWrapper.deleteIVTFile(filePath);
	}

	/**
	 * Opens the device at the specified index.
	 * 
	 * @param deviceIndex
	 *            The index of the device to open.
	 * @return The handle of the opened device.
	 */
	public int openDevice(int deviceIndex)
	{
		return mWrapper.openDevice(deviceIndex);
	}

	/**
	 * Opens a composite device over the specified number of devices.
	 * 
	 * @param numDevices
	 *            The number of devices the composite device spans.
	 * @return The handle of the opened composite device.
	 */
	public int openCompositeDevice(int numDevices)
	{
		return mWrapper.openCompositeDevice(numDevices);
	}

	/**
	 * Plays an effect of an IVT buffer on the specified device.
	 * 
	 * @param deviceHandle
	 *            The handle of the device to play on.
	 * @param ivt
	 *            The IVT buffer.
	 * @param effectIndex
	 *            The index of the effect in the buffer.
	 * @return The handle of the played effect.
	 */
	public int playIVTEffect(int deviceHandle, byte[] ivt, int effectIndex)
	{
		return mWrapper.playIVTEffect(deviceHandle, ivt, effectIndex);
	}

	/**
	 * Stops all the effects playing on the specified device.
	 * 
	 * @param deviceHandle
	 *            The handle of the device.
	 */
	public void stopAllPlayingEffects(int deviceHandle)
	{
		mWrapper.stopAllPlayingEffects(deviceHandle);
	}

	/** The type parameter for the GetParam function refers to 
	 * the identity of the parameter to query.
	 */
	public static final int VIBE_DEVCAPTYPE_DEVICE_CATEGORY = 0;
	public static final int VIBE_DEVCAPTYPE_MAX_NESTED_REPEATS = 1;
	public static final int VIBE_DEVCAPTYPE_NUM_ACTUATORS = 2;
	public static final int VIBE_DEVCAPTYPE_ACTUATOR_TYPE = 3;   
	public static final int VIBE_DEVCAPTYPE_NUM_EFFECT_SLOTS = 4;
	public static final int VIBE_DEVCAPTYPE_SUPPORTED_STYLES = 5;
	public static final int VIBE_DEVCAPTYPE_MIN_PERIOD = 6;
	public static final int VIBE_DEVCAPTYPE_MAX_PERIOD = 7;
	public static final int VIBE_DEVCAPTYPE_MAX_EFFECT_DURATION = 8;
	public static final int VIBE_DEVCAPTYPE_SUPPORTED_EFFECTS = 9;
	public static final int VIBE_DEVCAPTYPE_DEVICE_NAME = 10;
	public static final int VIBE_DEVCAPTYPE_MAX_ENVELOPE_TIME = 11;
	public static final int VIBE_DEVCAPTYPE_APIVERSIONNUMBER = 12;
	public static final int VIBE_DEVCAPTYPE_MAX_IVT_SIZE_TETHERED = 13;
	public static final int VIBE_DEVCAPTYPE_EDITION_LEVEL = 15;
	public static final int VIBE_DEVCAPTYPE_SUPPORTED_WAVE_TYPES = 16;
	public static final int VIBE_DEVCAPTYPE_HANDSET_INDEX = 17;

	/** 
	 * The type parameter for the SetDevProperty function refers to 
	 * the identity of the property to set or change. 
	 */  	
	public static final int VIBE_DEVPROPTYPE_LICENSE_KEY = 0;
	public static final int VIBE_DEVPROPTYPE_PRIORITY = 1;
	public static final int VIBE_DEVPROPTYPE_DISABLE_EFFECTS = 2;
	public static final int VIBE_DEVPROPTYPE_STRENGTH = 3;
	public static final int VIBE_DEVPROPTYPE_MASTERSTRENGTH = 4;   
	
	/** 
	 * This enumerates the VIBE_DEVCAPTYPE_DEVICE_CATEGORY options.
	 */   
	public static final int VIBE_DEVICECATEGORY_VIRTUAL = 2;
	public static final int VIBE_DEVICECATEGORY_EMBEDDED = 3;
	public static final int VIBE_DEVICECATEGORY_TETHERED = 4;
	public static final int VIBE_DEVICECATEGORY_COMPOSITE = 6;

	/** 
	 * This enumerates the VIBE_DEVCAPTYPE_ACTUATOR_TYPES options.
	 */   
	public static final int VIBE_DEVACTUATORTYPE_ERM = 0;
	public static final int VIBE_DEVACTUATORTYPE_BLDC = 1;  
	public static final int VIBE_DEVACTUATORTYPE_LRA = 2;
	public static final int VIBE_DEVACTUATORTYPE_PIEZO = 4;

	/** Style Definitions */
	public static final int VIBE_STYLE_MASK = 15;
	public static final int VIBE_STYLE_SMOOTH = 0;
	public static final int VIBE_STYLE_STRONG = 1;
	public static final int VIBE_STYLE_SHARP = 2;
	public static final int VIBE_DEFAULT_STYLE = VIBE_STYLE_STRONG;

	/** Style and Wave-Type Capability Flag Definitions (used for VIBE_DEVCAPTYPE_SUPPORTED_STYLES and VIBE_DEVCAPTYPE_SUPPORTED_WAVE_TYPES */
	public static final int VIBE_STYLE_SUPPORT_MASK = 65535;
	public static final int VIBE_STYLE_SMOOTH_SUPPORT = 1;
	public static final int VIBE_STYLE_STRONG_SUPPORT = 2;
	public static final int VIBE_STYLE_SHARP_SUPPORT = 4;
	public static final int VIBE_WAVETYPE_MASK = 240;
	public static final int VIBE_WAVETYPE_SHIFT = 4;
	public static final int VIBE_WAVETYPE_SQUARE = 16;
	public static final int VIBE_WAVETYPE_TRIANGLE = 32;
	public static final int VIBE_WAVETYPE_SINE = 48;
	public static final int VIBE_WAVETYPE_SAWTOOTHUP = 64;
	public static final int VIBE_WAVETYPE_SAWTOOTHDOWN = 80;
	public static final int VIBE_DEFAULT_WAVETYPE = VIBE_WAVETYPE_SQUARE;
	public static final int VIBE_WAVETYPE_SUPPORT_MASK = -65536;
	/**
	 * Wave type n, taken after the shift, maps to bit 16 + n. Square is 1, so 1 << 17 = 131072;
	 * sine is 3, so 1 << 19 = 524288.
	 */
	public static final int VIBE_WAVETYPE_SQUARE_SUPPORT = 131072;
	public static final int VIBE_WAVETYPE_TRIANGLE_SUPPORT = 262144;
	public static final int VIBE_WAVETYPE_SINE_SUPPORT = 524288;
	public static final int VIBE_WAVETYPE_SAWTOOTHUP_SUPPORT = 1048576;
	public static final int VIBE_WAVETYPE_SAWTOOTHDOWN_SUPPORT = 2097152;

	/** Effect Type Capability Flag Definitions (used for VIBE_DEVCAPTYPE_SUPPORTED_EFFECTS */
	public static final int VIBE_EFFECT_TYPE_PERIODIC = 0;
	public static final int VIBE_EFFECT_TYPE_MAGSWEEP = 1;
	public static final int VIBE_EFFECT_TYPE_TIMELINE = 2;
	public static final int VIBE_EFFECT_TYPE_STREAMING = 3;
	public static final int VIBE_EFFECT_TYPE_WAVEFORM = 4;
	/**
	 * Each support flag is 1 shifted by its effect type; for example, waveform type 4 gives 1 << 4
	 * = 16.
	 */
	public static final int VIBE_PERIODIC_EFFECT_SUPPORT = 1;
	public static final int VIBE_MAGSWEEP_EFFECT_SUPPORT = 2;
	public static final int VIBE_TIMELINE_EFFECT_SUPPORT = 4;
	public static final int VIBE_STREAMING_EFFECT_SUPPORT = 8;
	public static final int VIBE_WAVEFORM_EFFECT_SUPPORT = 16;
	
	/** Produce specific Flag Defines */
	public static final int VIBE_EDITION_3000 = 3000;
	public static final int VIBE_EDITION_4000 = 4000;
	public static final int VIBE_EDITION_5000 = 5000;

	/** Min, Max, and Default Device Priority Definitions */
	public static final int VIBE_MIN_DEVICE_PRIORITY = 0;
	/**
	 * Priorities run from 0 up to 7 at the DEV level and up to 15 at the OEM level. The default is
	 * the minimum, 0.
	 */
	public static final int VIBE_MAX_DEV_DEVICE_PRIORITY = 7;
	public static final int VIBE_MAX_OEM_DEVICE_PRIORITY = 15; 
	public static final int VIBE_DEVPRIORITY_DEFAULT = VIBE_MIN_DEVICE_PRIORITY;     
  
	/** Handset Internal State Definitions */
	public static final int VIBE_DEVICESTATE_ATTACHED = 1;	
	public static final int VIBE_DEVICESTATE_BUSY = 2;

	/** Defines the current state of an effect. */
	public static final int VIBE_EFFECT_STATE_NOT_PLAYING = 0;
	public static final int VIBE_EFFECT_STATE_PLAYING = 1;
	public static final int VIBE_EFFECT_STATE_PAUSED = 2;

	/** This defines the element type of an IVT Element. */
	public static final int VIBE_ELEMTYPE_PERIODIC = 0;
	public static final int VIBE_ELEMTYPE_MAGSWEEP = 1;
	public static final int VIBE_ELEMTYPE_REPEAT = 2;
	public static final int VIBE_ELEMTYPE_WAVEFORM = 3;

	/** Defines the various built-in effects */
	public static final int VIBE_BUILTINEFFECT_SHORT_ON_SHORT_OFF = 0;
	public static final int VIBE_BUILTINEFFECT_SHORT_ON_MEDIUM_OFF = 1;
	public static final int VIBE_BUILTINEFFECT_SHORT_ON_LONG_OFF = 2;
	public static final int VIBE_BUILTINEFFECT_MEDIUM_ON_SHORT_OFF = 3;
	public static final int VIBE_BUILTINEFFECT_MEDIUM_ON_MEDIUM_OFF = 4;
	public static final int VIBE_BUILTINEFFECT_MEDIUM_ON_LONG_OFF = 5;
	public static final int VIBE_BUILTINEFFECT_LONG_ON_SHORT_OFF = 6;
	public static final int VIBE_BUILTINEFFECT_LONG_ON_MEDIUM_OFF = 7;
	public static final int VIBE_BUILTINEFFECT_LONG_ON_LONG_OFF = 8;
	public static final int VIBE_BUILTINEFFECT_SHORT = 9;
	public static final int VIBE_BUILTINEFFECT_MEDIUM = 10;
	public static final int VIBE_BUILTINEFFECT_LONG = 11;
	
	/** Default Invalid Index Define */
	public static final int VIBE_INVALID_INDEX = -1;

	/** Defines for invalid handle values which can be passed into various API functions. */
	public static final int VIBE_INVALID_EFFECT_HANDLE_VALUE = -1;
	public static final int VIBE_INVALID_DEVICE_HANDLE_VALUE = -1;

	/** Define Max and Min Magnitude constants */
	public static final int VIBE_MAX_MAGNITUDE = 10000;
	public static final int VIBE_MIN_MAGNITUDE = 0;

	/** Define special time and resolution values */
	public static final int VIBE_TIME_INFINITE = Integer.MAX_VALUE;	
	public static final int VIBE_PERIOD_RESOLUTION_MICROSECOND = Integer.MIN_VALUE;	
	/**
	 * 255 is the largest value an unsigned byte holds.
	 */
	public static final int VIBE_REPEAT_COUNT_INFINITE = 255;

	/** Various constants */
	public static final int VIBE_MAX_DEVICE_NAME_LENGTH = 64;
	public static final int VIBE_MAX_EFFECT_NAME_LENGTH = 128;	
	public static final int VIBE_MAX_CAPABILITY_STRING_LENGTH = 64;	
	public static final int VIBE_MAX_PROPERTY_STRING_LENGTH = 64;
	public static final int VIBE_MAX_STREAMING_SAMPLE_SIZE = 255;	
	public static final int VIBE_MAX_LOGICAL_DEVICE_COUNT = 16;
}
