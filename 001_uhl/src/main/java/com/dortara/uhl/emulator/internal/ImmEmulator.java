/*
 * Implements ImmVibeAPI by forwarding each call to a native library, which is loaded once when the
 * class is first initialized. getInstance hands out one shared instance, and its constructor
 * initializes the native side before starting a timer that calls DriverUpdate every 25 ms with
 * whatever vibrator is current. The vibrator stays null until setupVibrator is given a Context
 * that holds the VIBRATE permission, so ticks before that pass null. destroy, which finalize also
 * calls, clears the vibrator, stops the timer and then terminates the native side. The IVT buffer
 * methods take byte arrays and return the edited buffers, and several overloads fold into the
 * single-buffer forms.
 */
package com.dortara.uhl.emulator.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Vibrator;
import android.util.Log;

import com.dortara.uhl.ImmVibe;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Emulator for JVE on the Android platform.
 */
public class ImmEmulator implements ImmVibeAPI {
	/**
	 * Shared instance returned by getInstance; set only there, so direct use of the public
	 * constructor makes separate instances, each with its own timer.
	 */
	private static ImmEmulator sInstance = null;
	
	/**
	 * Period in milliseconds for calling DriverUpdate.
	 */	
	private static final int HAPTIC_UPDATE_PERIOD_MS = 25;
	
	/**
	 * This is the reference to the vibrator that the emulator will use.
	 */
	private Vibrator vibrator = null;
	
	/**
	 * Timer for controlling actual playback
	 */
	private Timer timer = null;

	static {
		// Runs once, at class initialization and before any native method can be called; if the
		// library cannot be found, the JVM throws UnsatisfiedLinkError and the class cannot be
		// used.
		System.loadLibrary("ImmEmulatorJ");
	}
	
	/**
	 * Get the shared emulator instance, creating and initializing it on first use
	 */
	public static ImmEmulator getInstance() {
		// sInstance is assigned only after the constructor, which initializes the emulator, returns.
		// If that throws, it stays null and the next call tries again with a fresh instance.
		if (sInstance == null) {
			sInstance = new ImmEmulator();
		}
		return sInstance;
	}
	
	/**
	 * Initialize the emulator and start the periodic driver update
	 */
	public ImmEmulator() {
		super();
		
		// Log what version of the Android software we're under.
		Log.i("ImmEmulator","Detected Android SDK version " + Build.VERSION.SDK_INT);		
		
		// Get cracking on the vibrator
		timer = new Timer();
		// initialize runs before the timer is scheduled, so the first DriverUpdate, at delay 0,
		// always follows native initialization.
		initialize();
		// java.util.Timer runs the task on its own background thread at a fixed 25 ms period;
		// schedule uses fixed-delay timing, so a slow tick pushes the later ones back rather than
		// bunching them up.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// Reads the vibrator field on every tick, so a vibrator set later by setupVibrator
				// is picked up on the next tick, and a null passes through until then.
				DriverUpdate(vibrator);
			}
		}, 0, HAPTIC_UPDATE_PERIOD_MS);
	}
	
	/**
	 * Setup the vibrator.  Requires the VIBRATE permission.
	 */
	public void setupVibrator(Context controller) {
        // The permission is checked before the service lookup, so on failure the SecurityException
        // leaves the current vibrator unchanged.
        if (controller.checkCallingOrSelfPermission(android.Manifest.permission.VIBRATE) != PackageManager.PERMISSION_GRANTED)
        	throw new SecurityException("Emulator requires VIBRATE permission");
		// The system service comes back as Object and is cast to Vibrator; this is the reference
		// every later DriverUpdate tick passes to native code.
		this.vibrator = (Vibrator)controller.getSystemService(Context.VIBRATOR_SERVICE);
	}
	
	/**
	 * Clear the vibrator, cancel the timer, and terminate the emulator
	 */
	public void destroy() {
		// Any Exception from these steps is discarded, so destroy always returns normally, and the
		// steps after a failing one are skipped.
		try {
			// The vibrator is cleared first, so any tick that runs before the cancel takes effect
			// passes null.
			this.vibrator = null;
		    if (timer != null) {
		    	// Timer.cancel stops future ticks, but a tick that is already running is allowed
		    	// to finish.
		    	timer.cancel();
		    	// Nulling the timer keeps a second destroy call from cancelling it again.
		    	timer = null;
		    }
		    // Native termination comes last, after the timer is stopped, so no new DriverUpdate
		    // tick starts after it.
		    terminate();
		} catch (Exception e) {
		}
	}
	
	/**
	 * Called by the garbage collector; super.finalize sits in finally so it runs even if destroy
	 * lets an Error out.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			destroy();
		} finally {
			super.finalize();
		}
	}	

	// JVE Main API functions
	@Override
	public void initialize() {
		Initialize2();
	}

	@Override
	public void terminate() {
		Terminate2();
	}

	@Override
	public int getDeviceCount() {
		return GetDeviceCount();
	}

	@Override
	public int getDeviceState(int deviceIndex) {
		return GetDeviceState(deviceIndex);
	}

	@Override
	public boolean getDeviceCapabilityBool(int deviceIndex, int capability) {
		return GetDeviceCapabilityBool(deviceIndex, capability);
	}

	@Override
	public int getDeviceCapabilityInt32(int deviceIndex, int capability) {
		return GetDeviceCapabilityInt32(deviceIndex, capability);
	}

	@Override
	public String getDeviceCapabilityString(int deviceIndex, int capability) {
		return GetDeviceCapabilityString(deviceIndex, capability);
	}

	@Override
	public int openDevice(int deviceIndex) {
		// The native open takes only the index and returns the handle that the device-level
		// methods below expect.
		return OpenDevice2(deviceIndex);
	}
	
	public int openDevice(int deviceIndex, String password) {
		return OpenDevice2(deviceIndex);
	}	

	@Override
	public int openCompositeDevice(int actuatorCount) {
		return OpenCompositeDevice2(null, actuatorCount);
	}

	public int openCompositeDevice(int[] actuatorArray, int actuatorArraySize, String password) {
		return OpenCompositeDevice2(null, actuatorArraySize);
	}

	@Override
	public void closeDevice(int deviceHandle) {
		// A handle equal to VIBE_INVALID_DEVICE_HANDLE_VALUE is skipped without reaching native
		// code; any other value is passed through as given.
		if (deviceHandle != ImmVibe.VIBE_INVALID_DEVICE_HANDLE_VALUE)
			CloseDevice2(deviceHandle);
	}

	@Override
	public boolean getDevicePropertyBool(int deviceHandle, int property) {
		return GetDevicePropertyBool(deviceHandle, property);
	}

	@Override
	public void setDevicePropertyBool(int deviceHandle, int property, boolean value) {
		SetDevicePropertyBool(deviceHandle, property, value);
	}

	@Override
	public int getDevicePropertyInt32(int deviceHandle, int property) {
		return GetDevicePropertyInt32(deviceHandle, property);
	}

	@Override
	public void setDevicePropertyInt32(int deviceHandle, int property, int value) {
		SetDevicePropertyInt32(deviceHandle, property, value);
	}

	@Override
	public String getDevicePropertyString(int deviceHandle, int property) {
		return GetDevicePropertyString(deviceHandle, property);
	}

	@Override
	public void setDevicePropertyString(int deviceHandle, int property, String value) {
		SetDevicePropertyString(deviceHandle, property, value);
	}

	@Override
	public int playIVTEffect(int deviceHandle, byte[] compressedIVTEffect, int index) {
		return PlayIVTEffect(deviceHandle, compressedIVTEffect, index);
	}

	public int playBuiltInEffect(int deviceHandle, int id) {
		// Fetches the built-in effect buffer from native code on each call and plays the entry at
		// id from it through the same path as playIVTEffect.
		return PlayIVTEffect(deviceHandle, GetBuiltInEffects(), id);
	}

	@Override
	public int playIVTEffectRepeat(int deviceHandle, byte[] compressedIVTEffect, int index, byte repeatCount) {
		return PlayIVTEffectRepeat(deviceHandle, compressedIVTEffect, index, repeatCount);
	}

	public int playBuiltInEffectRepeat(int deviceHandle, int index, byte repeatCount) {
		// repeatCount is a Java byte, so the values that can be passed range from -128 to 127.
		return PlayIVTEffectRepeat(deviceHandle, GetBuiltInEffects(), index, repeatCount);
	}

	@Override
	public int playMagSweepEffect(int deviceHandle, int duration, int magnitude, int style, int attackTime, int attackLevel, int fadeTime,
			int fadeLevel) {
		// Argument order matches the native PlayMagSweepEffect one for one.
		return PlayMagSweepEffect(deviceHandle, duration, magnitude, style, attackTime, attackLevel, fadeTime, fadeLevel);
	}

	@Override
	public int playPeriodicEffect(int deviceHandle, int duration, int magnitude, int period, int styleAndWaveType, int attackTime, int attackLevel, int fadeTime,
			int fadeLevel) {
		// The interface and native parameter lists are both duration, magnitude, then period, so
		// the values pass straight through.
		return PlayPeriodicEffect(deviceHandle, duration, magnitude, period, styleAndWaveType, attackTime, attackLevel, fadeTime, fadeLevel);
	}

	@Override
	public int playWaveformEffect(int deviceHandle, byte[] sampleData, int sampleSize, int sampleRate, int bitDepth, int magnitude) {
		return PlayWaveformEffect(deviceHandle, sampleData, sampleSize, sampleRate, bitDepth, magnitude);
	}

	@Override
	public void modifyPlayingMagSweepEffect(int deviceHandle, int effectId, int duration, int magnitude, int style, int attackTime, int attackLevel,
			int fadeTime, int fadeLevel) {
		// The values are forwarded in the same order to the native method, keyed by the effectId
		// of an effect that is already playing.
		ModifyPlayingMagSweepEffect(deviceHandle, effectId, duration, magnitude, style, attackTime, attackLevel, fadeTime, fadeLevel);
	}

	@Override
	public void modifyPlayingPeriodicEffect(int deviceHandle, int effectId, int duration, int period, int magnitude, int styleAndWaveType, int attackTime,
			int attackLevel, int fadeTime, int fadeLevel) {
		// The wrapper takes period before magnitude but the native method takes magnitude before
		// period, so the two are passed by name in the native order.
		ModifyPlayingPeriodicEffect(deviceHandle, effectId, duration, magnitude, period, styleAndWaveType, attackTime, attackLevel, fadeTime, fadeLevel);
	}

	@Override
	public int getEffectState(int deviceHandle, int effectId) {
		return GetEffectState(deviceHandle, effectId);
	}

	@Override
	public void pausePlayingEffect(int deviceHandle, int effectId) {
		PausePlayingEffect(deviceHandle, effectId);
	}

	@Override
	public void resumePausedEffect(int deviceHandle, int effectId) {
		ResumePausedEffect(deviceHandle, effectId);
	}

	@Override
	public void stopPlayingEffect(int deviceHandle, int effectId) {
		StopPlayingEffect(deviceHandle, effectId);
	}

	@Override
	public void stopAllPlayingEffects(int deviceHandle) {
		StopAllPlayingEffects(deviceHandle);
	}

	@Override
	public int createStreamingEffect(int deviceHandle) {
		return CreateStreamingEffect(deviceHandle);
	}

	@Override
	public void destroyStreamingEffect(int deviceHandle, int effectId) {
		DestroyStreamingEffect(deviceHandle, effectId);
	}

	@Override
	public void playStreamingSample(int deviceHandle, int effectId, byte[] sampleData, int sampleSize) {
		PlayStreamingSample(deviceHandle, effectId, sampleData, sampleSize);
	}

	@Override
	public void playStreamingSampleWithOffset(int deviceHandle, int effectId, byte[] sampleData, int sampleSize, int offset) {
		PlayStreamingSampleWithOffset(deviceHandle, effectId, sampleData, sampleSize, offset);
	}

	@Override
	public byte[] getBuiltInEffects() {
		return GetBuiltInEffects();
	}

	@Override
	public int getIVTEffectCount(byte[] compressedIVTEffect) {
		return GetIVTEffectCount(compressedIVTEffect);
	}

	@Override
	public String getIVTEffectName(byte[] compressedIVTEffect, int index) {
		return GetIVTEffectName(compressedIVTEffect, index);
	}

	@Override
	public int getIVTEffectIndexFromName(byte[] compressedIVTEffect, String effectName) {
		return GetIVTEffectIndexFromName(compressedIVTEffect, effectName);
	}

	@Override
	public int getIVTEffectType(byte[] compressedIVTEffect, int index) {
		return GetIVTEffectType(compressedIVTEffect, index);
	}

	@Override
	public int getIVTEffectDuration(byte[] compressedIVTEffect, int index) {
		return GetIVTEffectDuration(compressedIVTEffect, index);
	}

	@Override
	public void getIVTMagSweepEffectDefinition(byte[] compressedIVTEffect, int index, int[] duration, int[] magnitude, int[] style, int[] attackTime,
			int[] attackLevel, int[] fadeTime, int[] fadeLevel) {
		// The method returns nothing, so the definition's values come back only through the array
		// arguments, which the native code fills.
		GetIVTMagSweepEffectDefinition(compressedIVTEffect, index, duration, magnitude, style, attackTime, attackLevel, fadeTime, fadeLevel);
	}

	@Override
	public void getIVTPeriodicEffectDefinition(byte[] compressedIVTEffect, int index, int[] duration, int[] period, int[] magnitude, int[] styleAndWaveType,
			int[] attackTime, int[] attackLevel, int[] fadeTime, int[] fadeLevel) {
		// As with modifyPlayingPeriodicEffect, the magnitude and period arrays are swapped into
		// the native parameter order.
		GetIVTPeriodicEffectDefinition(compressedIVTEffect, index, duration, magnitude, period, styleAndWaveType, attackTime, attackLevel, fadeTime, fadeLevel);
	}

	@Override
	public void saveIVTFile(byte[] compressedIVTEffect, String filePath) {
		SaveIVTFile(compressedIVTEffect, filePath);
	}

	@Override
	public void deleteIVTFile(String filePath) {
		DeleteIVTFile(filePath);
	}

	@Override
	public byte[] initializeIVTBuffer(int size) {
		// The native code allocates and returns the new buffer of the given size, which later
		// insert, remove and read calls work on.
		return InitializeIVTBuffer(size);
	}

	@Override
	public int getIVTSize(byte[] uncompressedIVTEffect) {
		return GetIVTSize2(uncompressedIVTEffect);
	}

	public int getIVTSize(byte[] compressedIVTEffect, int index) {
		// Delegates to the single-buffer form, so both overloads measure through GetIVTSize2.
		return getIVTSize(compressedIVTEffect);	// use all-in-one
	}

	@Override
	public byte[] insertIVTElement(byte[] uncompressedIVTEffect, int index, int[] element, byte[] data) {
		// element is an int array; the getBuffer methods of this package's element classes build
		// such arrays with the type at index 0 and the start time at index 1, e.g. a repeat
		// element at time 100 with count 3 and duration 50 gives {type, 100, 3, 50}. Callers use
		// the returned array as the updated effect.
		return InsertIVTElement2(uncompressedIVTEffect, index, element, data);
	}

	public byte[] insertIVTElement(byte[] compressedIVTEffect, int afterTime, int index, int[] element) {
		// Forwards to the four-argument form with null data, so no sample data goes with the
		// element.
		return insertIVTElement(compressedIVTEffect, index, element, null);	// use all-in-one
	}

	@Override
	public byte[] removeIVTElement(byte[] uncompressedIVTEffect, int index, int size) {
		// size is passed with the buffer so the native code can bound its edit; the returned array
		// is the effect after removal.
		return RemoveIVTElement2(uncompressedIVTEffect, index, size);
	}

	public byte[] removeIVTElement(byte[] compressedIVTEffect, int afterTime, int index, int size) {
		// Folds into the three-argument form so that every removal goes through RemoveIVTElement2.
		return removeIVTElement(compressedIVTEffect, index, size);	// use all-in-one
	}

	@Override
	public int[] readIVTElement(byte[] uncompressedIVTEffect, int index, int elementIndex) {
		// Returns the element's values as an int array, read from the given effect index and
		// element position.
		return ReadIVTElement2(uncompressedIVTEffect, index, elementIndex);
	}

	public int[] readIVTElement(byte[] compressedIVTEffect, int afterTime, int index, int elementIndex) {
		// Folds into the three-argument form, so the read uses the same native call.
		return readIVTElement(compressedIVTEffect, index, elementIndex);	// use all-in-one
	}

	@Override
	public byte[] readIVTElementData(byte[] compressedIVTEffect, int index, int elementIndex) {
		// Returns the element's attached byte data rather than its int fields, which
		// readIVTElement returns.
		return ReadIVTElementData(compressedIVTEffect, index, elementIndex);
	}

	// JNI call prototypes
	private native void Initialize2();
	/**
	 * Each private native method below is bound from the library loaded in the static block; the
	 * public wrappers above are their only callers in this class.
	 */
	private native void Terminate2();
	private native int GetDeviceCount();
	private native int GetDeviceState(int deviceHandle);
	private native boolean GetDeviceCapabilityBool(int deviceHandle, int capability);
	private native int GetDeviceCapabilityInt32(int deviceHandle, int capability);
	private native String GetDeviceCapabilityString(int deviceHandle, int capability);
	private native int OpenDevice2(int deviceHandle);
	private native int OpenCompositeDevice2(int[] actuatorArray, int nCount);
	private native void CloseDevice2(int deviceHandle);
	private native boolean GetDevicePropertyBool(int deviceHandle, int property);
	private native void SetDevicePropertyBool(int deviceHandle, int property, boolean value);
	private native int GetDevicePropertyInt32(int deviceHandle, int property);
	private native void SetDevicePropertyInt32(int deviceHandle, int property, int value);
	private native String GetDevicePropertyString(int deviceHandle, int property);
	private native void SetDevicePropertyString(int deviceHandle, int property, String value);
	private native int PlayIVTEffect(int deviceHandle, byte[] ivtEffect, int index);
	private native int PlayIVTEffectRepeat(int deviceHandle, byte[] ivtEffect, int index, byte repeatCount);
	private native int PlayMagSweepEffect(int deviceHandle, int duration, int magnitude, int style, int attackTime, int attackLevel, int fadeTime, int fadeLevel);
	/**
	 * Native order is duration, magnitude, period, which every periodic wrapper above follows when
	 * it calls this method.
	 */
	private native int PlayPeriodicEffect(int deviceHandle, int duration, int magnitude, int period, int styleAndWaveType, int attackTime, int attackLevel, int fadeTime, int fadeLevel);
	private native int PlayWaveformEffect(int deviceHandle, byte[] sampleData, int sampleSize, int sampleRate, int bitDepth, int magnitude);
	private native void ModifyPlayingMagSweepEffect(int deviceHandle, int effectId, int duration, int magnitude, int style, int attackTime, int attackLevel, int fadeTime, int fadeLevel);
	/**
	 * Takes magnitude before period, unlike the public modifyPlayingPeriodicEffect it backs.
	 */
	private native void ModifyPlayingPeriodicEffect(int deviceHandle, int effectId, int duration, int magnitude, int period, int styleAndWaveType, int attackTime, int attackLevel, int fadeTime, int fadeLevel);
	private native int GetEffectState(int deviceHandle, int effectId);
	private native void PausePlayingEffect(int deviceHandle, int effectId);
	private native void ResumePausedEffect(int deviceHandle, int effectId);
	private native void StopPlayingEffect(int deviceHandle, int effectId);
	private native void StopAllPlayingEffects(int deviceHandle);
	private native int CreateStreamingEffect(int deviceHandle);
	private native void DestroyStreamingEffect(int deviceHandle, int effectId);
	private native void PlayStreamingSample(int deviceHandle, int effectId, byte[] sampleData, int sampleSize);
	private native void PlayStreamingSampleWithOffset(int deviceHandle, int effectId, byte[] sampleData, int sampleSize, int offset);
	private native byte[] GetBuiltInEffects();
	private native int GetIVTEffectCount(byte[] ivtEffect);
	private native String GetIVTEffectName(byte[] ivtEffect, int index);
	private native int GetIVTEffectIndexFromName(byte[] ivtEffect, String key);
	private native int GetIVTEffectType(byte[] ivtEffect, int index);
	private native int GetIVTEffectDuration(byte[] ivtEffect, int index);
	private native void GetIVTMagSweepEffectDefinition(byte[] ivtEffect, int index, int[] duration, int[] magnitude, int[] style, int[] attackTime, int[] attackLevel, int[] fadeTime, int[] fadeLevel);
	/**
	 * The magnitude array precedes the period array here, the reverse of the public
	 * getIVTPeriodicEffectDefinition.
	 */
	private native void GetIVTPeriodicEffectDefinition(byte[] ivtEffect, int index, int[] duration, int[] magnitude, int[] period, int[] styleAndWaveType, int[] attackTime, int[] attackLevel, int[] fadeTime, int[] fadeLevel);
	private native void SaveIVTFile(byte[] ivtEffect, String path);
	private native void DeleteIVTFile(String path);
	private native byte[] InitializeIVTBuffer(int nDataSize);
	private native int GetIVTSize2(byte[] ivtEffect);
	private native byte[] InsertIVTElement2(byte[] ivtEffect, int index, int[] insertElement, byte[] sampleData);
	private native byte[] RemoveIVTElement2(byte[] ivtEffect, int index, int size);
	private native int[] ReadIVTElement2(byte[] ivtEffect, int index, int elementOffset);
	private native byte[] ReadIVTElementData(byte[] ivtEffect, int index, int elementOffset);
	/**
	 * Called only from the timer task, on the timer thread, every HAPTIC_UPDATE_PERIOD_MS; v is
	 * null until setupVibrator runs and again after destroy.
	 */
	private native int DriverUpdate(Vibrator v);
	
	/**
	 * Get a device kernel parameter.
	 * @param device device to get the parameter from
	 * @param param enum of the parameter to get
	 * @return value of the parameter
	 */
	public static native int GetDeviceKernelParameter(int device, int param);
	
	/**
	 * Set a device kernel parameter.
	 * @param device device to set the parameter on
	 * @param param enum of the parameter to set
	 * @param value value to set
	 */
	public static native int SetDeviceKernelParameter(int device, int param, int value);
}
