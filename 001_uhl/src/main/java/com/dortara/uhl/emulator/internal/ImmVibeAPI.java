/*
 * Declares the emulator's full haptic API. Devices are queried by index, opened into a handle by
 * openDevice or openCompositeDevice, and then driven through that handle. Each play call returns
 * an int that the modify, state, pause, resume and stop calls take as effectId. IVT buffers have
 * their own calls, for reading effects, names, types and durations and for building timelines
 * element by element.
 */
package com.dortara.uhl.emulator.internal;

/**
 * The JVE main API, as the emulator implements it.
 */
public interface ImmVibeAPI {
	void initialize();
	void terminate();
	int getDeviceCount();
	int getDeviceState(int deviceIndex);
	boolean getDeviceCapabilityBool(int deviceIndex, int capability);
	int getDeviceCapabilityInt32(int deviceIndex, int capability);
	String getDeviceCapabilityString(int deviceIndex, int capability);
	/**
	 * Takes a device index. The handle it returns is what closeDevice and the property, play and
	 * stop calls take as deviceHandle.
	 */
	int openDevice(int deviceIndex);
	int openCompositeDevice(int actuatorCount);
	void closeDevice(int deviceHandle);
	boolean getDevicePropertyBool(int deviceHandle, int property);
	void setDevicePropertyBool(int deviceHandle, int property, boolean value);
	int getDevicePropertyInt32(int deviceHandle, int property);
	void setDevicePropertyInt32(int deviceHandle, int property, int value);
	String getDevicePropertyString(int deviceHandle, int property);
	void setDevicePropertyString(int deviceHandle, int property, String value);
	int playIVTEffect(int deviceHandle, byte[] compressedIVTEffect, int index);
	/**
	 * repeatCount is a byte, so it holds -128 to 127, and the caller must cast any wider count
	 * down.
	 */
	int playIVTEffectRepeat(int deviceHandle, byte[] compressedIVTEffect, int index, byte repeatCount);
	/**
	 * The seven values after the handle follow the order of MagSweepEffectDefinition's
	 * constructor. The definition's actuator index has no slot here.
	 */
	int playMagSweepEffect(int deviceHandle, int duration, int magnitude, int style, int attackTime, int attackLevel, int fadeTime, int fadeLevel);
	int playPeriodicEffect(int deviceHandle, int duration, int magnitude, int period, int styleAndWaveType, int attackTime, int attackLevel, int fadeTime, int fadeLevel);
	/**
	 * Size, rate, bit depth and magnitude follow the order of WaveformEffectDefinition. The
	 * definition's actuator index has no slot here.
	 */
	int playWaveformEffect(int deviceHandle, byte[] sampleData, int sampleSize, int sampleRate, int bitDepth, int magnitude);
	void modifyPlayingMagSweepEffect(int deviceHandle, int effectId, int duration, int magnitude, int style, int attackTime, int attackLevel, int fadeTime, int fadeLevel);
	/**
	 * Here period comes before magnitude, the reverse of playPeriodicEffect and of
	 * PeriodicEffectDefinition.
	 */
	void modifyPlayingPeriodicEffect(int deviceHandle, int effectId, int duration, int period, int magnitude, int styleAndWaveType, int attackTime, int attackLevel, int fadeTime, int fadeLevel);
	int getEffectState(int deviceHandle, int effectId);
	void pausePlayingEffect(int deviceHandle, int effectId);
	void resumePausedEffect(int deviceHandle, int effectId);
	void stopPlayingEffect(int deviceHandle, int effectId);
	void stopAllPlayingEffects(int deviceHandle);
	int createStreamingEffect(int deviceHandle);
	void destroyStreamingEffect(int deviceHandle, int effectId);
	void playStreamingSample(int deviceHandle, int effectId, byte[] sampleData, int sampleSize);
	void playStreamingSampleWithOffset(int deviceHandle, int effectId, byte[] sampleData, int sampleSize, int offset);
	byte[] getBuiltInEffects();
	int getIVTEffectCount(byte[] compressedIVTEffect);
	String getIVTEffectName(byte[] compressedIVTEffect, int index);
	int getIVTEffectIndexFromName(byte[] compressedIVTEffect, String effectName);
	int getIVTEffectType(byte[] compressedIVTEffect, int index);
	int getIVTEffectDuration(byte[] compressedIVTEffect, int index);
	/**
	 * Takes one int[] per field, in the order of MagSweepEffectDefinition's constructor, and
	 * returns nothing.
	 */
	void getIVTMagSweepEffectDefinition(byte[] compressedIVTEffect, int index, int[] duration, int[] magnitude, int[] style, int[] attackTime, int[] attackLevel, int[] fadeTime, int[] fadeLevel);
	/**
	 * As in the periodic modify call, period comes before magnitude, so code that fills a
	 * PeriodicEffectDefinition from these arrays has to swap the two.
	 */
	void getIVTPeriodicEffectDefinition(byte[] compressedIVTEffect, int index, int[] duration, int[] period, int[] magnitude, int[] styleAndWaveType, int[] attackTime, int[] attackLevel, int[] fadeTime, int[] fadeLevel);
	void saveIVTFile(byte[] compressedIVTEffect, String filePath);
	void deleteIVTFile(String filePath);
	byte[] initializeIVTBuffer(int size);
	int getIVTSize(byte[] uncompressedIVTEffect);
	byte[] insertIVTElement(byte[] uncompressedIVTEffect, int index, int[] element, byte[] data);
	byte[] removeIVTElement(byte[] uncompressedIVTEffect, int index, int size);
	int[] readIVTElement(byte[] uncompressedIVTEffect, int index, int elementIndex);
	byte[] readIVTElementData(byte[] compressedIVTEffect, int index, int elementIndex);
}
