/*
 * Wraps a class loaded at runtime from a system framework jar, forwarding each public call to the
 * same-named method on one instance of that class through reflection. The constructor loads the
 * class and creates the target instance. Each wrapper looks up its java.lang.reflect.Method on
 * first use, caches it in a field and invokes it with the caller's arguments. An exception thrown
 * by the target resurfaces as a RuntimeException, while lookup, access and cast failures are
 * printed and the wrapper returns a default value. getInstance creates, initializes and publishes
 * one shared instance, and finalize calls terminate only for that shared instance.
 */
package com.dortara.uhl.three_three_reflection.internal;

import dalvik.system.PathClassLoader;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ImmVibe {
	/**
	 * Shared instance returned by getInstance; it stays null until a call to initialize has
	 * returned without throwing.
	 */
	private static ImmVibe sInstance = null;
	/**
	 * Loader for the framework jar; the target class is resolved through it, not through this
	 * class's own loader.
	 */
	private ClassLoader mClassLoader;
	/**
	 * Target class from which every Method below is looked up; it stays null if the constructor
	 * could not load it.
	 */
	private Class<?> mImmVibeClass = null;
	/**
	 * Receiver for every reflective call; it stays null if loading or instantiation failed, and
	 * each call on it then throws inside that wrapper's try.
	 */
	private Object mImmVibe;

	/**
	 * Each Method field starts null and is filled by its wrapper on first use, so a lookup by name
	 * and parameter types happens at most once per field on the success path. Overloads with the
	 * same target name need separate fields, because getMethod picks by exact parameter types.
	 */
	private Method mInitialize = null;
	private Method mTerminate = null;
	private Method mGetDeviceCount = null;
	private Method mGetBuiltInEffects = null;
	private Method mGetDeviceState = null;
	private Method mGetDeviceCapabilityBool = null;
	private Method mGetDeviceCapabilityInt32 = null;
	private Method mGetDeviceCapabilityString = null;
	private Method mOpenDevice = null;
	private Method mOpenCompositeDevice = null;
	private Method mCloseDevice = null;
	private Method mGetDevicePropertyBool = null;
	private Method mGetDevicePropertyInt32 = null;
	private Method mSetDevicePropertyBool = null;
	private Method mSetDevicePropertyInt32 = null;
	private Method mGetDevicePropertyString = null;
	private Method mSetDevicePropertyString = null;
	private Method mPlayIVTEffect = null;
	private Method mPlayIVTEffectRepeat = null;
	private Method mPlayMagSweepEffect = null;
	private Method mPlayPeriodicEffect = null;
	private Method mPlayWaveformEffect = null;
	private Method mModifyPlayingMagSweepEffect = null;
	private Method mModifyPlayingPeriodicEffect = null;
	private Method mGetEffectState = null;
	private Method mStopPlayingEffect = null;
	private Method mPausePlayingEffect = null;
	private Method mResumePausedEffect = null;
	private Method mStopAllPlayingEffects = null;
	private Method mCreateStreamingEffect = null;
	private Method mDestroyStreamingEffect = null;
	private Method mPlayStreamingSample = null;
	private Method mPlayStreamingSampleWithOffset = null;
	private Method mGetIVTEffectCount = null;
	private Method mGetIVTEffectName = null;
	private Method mInitializeIVTBuffer = null;
	private Method mGetIVTSize = null;
	private Method mGetIVTEffectDuration = null;
	private Method mGetIVTEffectType = null;
	private Method mGetIVTEffectIndexFromName = null;
	private Method mSaveIVTFile = null;
	private Method mDeleteIVTFile = null;
	private Method mGetIVTPeriodicEffectDefinition = null;
	private Method mGetIVTMagSweepEffectDefinition = null;
	private Method mInsertIVTElement = null;
	private Method mInsertIVTElement2 = null;
	private Method mRemoveIVTElement = null;
	private Method mRemoveIVTElement2 = null;
	private Method mReadIVTElement = null;
	private Method mReadIVTElementData = null;

	/**
	 * Synchronized, so concurrent first calls build and initialize only one instance. If
	 * initialize throws, sInstance stays null and the next call starts over with a fresh instance
	 * and a fresh class loader.
	 */
	public static synchronized ImmVibe getInstance(){
		if(sInstance == null){
			// the instance is published only after initialize() succeeded
			ImmVibe vibe = new ImmVibe();
			vibe.initialize();
			sInstance = vibe;
		}
		return sInstance;
	}

	/**
	 * Returns a separate wrapper that has not been initialized; the caller must call initialize on
	 * it. Because it is never sInstance, its finalize never calls terminate, so the caller also
	 * owns calling terminate.
	 */
	public ImmVibe newImmVibe(){
		return new ImmVibe();
	}

	/**
	 * Private, so outside code gets instances only through getInstance or newImmVibe. Any failure
	 * here is printed and swallowed, leaving the fields below null rather than failing
	 * construction.
	 */
	private ImmVibe(){
		try{
			// The parent is the loader of Object rather than this class's loader, so the class is
			// found in the jar given here, not on the app's own class path.
			mClassLoader = new PathClassLoader("/system/framework/ImmVibeAndroid.jar",Object.class.getClassLoader());
			mImmVibeClass = mClassLoader.loadClass("com.dortara.android.ImmVibe");

			// Class.newInstance needs an accessible no-argument constructor on the target. Any
			// exception that constructor throws also reaches the catch below.
			mImmVibe = mImmVibeClass.newInstance();
		}catch(Exception e){
			e.printStackTrace();
		}
	}



	/**
	 * Calls the target's no-argument initialize. getInstance depends on it throwing for a failure
	 * reported by the target, so that a failed instance is never published.
	 */
	public void initialize(){
		try{
			// Looked up by name with no parameter types. If the field is still null because an
			// earlier lookup failed, the lookup is simply retried on the next call.
			if (mInitialize==null)	mInitialize=mImmVibeClass.getMethod("initialize");
			mInitialize.invoke(mImmVibe);
		}catch(InvocationTargetException ite){
			// Only an exception thrown by the target itself arrives here. Its message is copied
			// into a new RuntimeException, but its type, stack trace and cause are not kept; a
			// cause with no message gives a RuntimeException whose message is null.
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			// NoSuchMethodException, IllegalAccessException, a NullPointerException from a null
			// class or receiver, and a ClassCastException from the result all end here. They are
			// printed and the method returns normally.
			e.printStackTrace();
		}
	}
	/**
	 * Uses the same reflective pattern as initialize. finalize calls this for the shared instance.
	 */
	public void terminate(){
		try{
			if (mTerminate==null)	mTerminate=mImmVibeClass.getMethod("terminate");
			mTerminate.invoke(mImmVibe);
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Returns 0 when the call cannot be made or its result cannot be read as an Integer.
	 */
	public int getDeviceCount(){
		int ret = 0;
		try{
			if (mGetDeviceCount==null)	mGetDeviceCount=mImmVibeClass.getMethod("getDeviceCount");
			// invoke returns the result boxed. For example, if the target gives back null,
			// intValue throws a NullPointerException inside the try, the generic catch prints it,
			// and 0 is returned.
			ret = ((Integer)mGetDeviceCount.invoke(mImmVibe)).intValue();
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * Returns an empty array, not null, when the call cannot be made. A null returned by the
	 * target is passed on as null, because the cast of null succeeds.
	 */
	public byte[] getBuiltInEffects(){
		byte[] ret = new byte[0];
		try{
			if (mGetBuiltInEffects==null)	mGetBuiltInEffects=mImmVibeClass.getMethod("getBuiltInEffects");
			ret = (byte[])mGetBuiltInEffects.invoke(mImmVibe);
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * The file name is passed through unchanged. Nothing here checks that the deletion took place,
	 * except that an exception thrown by the target becomes a RuntimeException.
	 */
	public void deleteIVTFile(String fileName){
		try{
			if (mDeleteIVTFile==null)	mDeleteIVTFile=mImmVibeClass.getMethod("deleteIVTFile",String.class);
			mDeleteIVTFile.invoke(mImmVibe,fileName);
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * deviceId is autoboxed to Integer for invoke, and reflection unboxes it to match int.class. A
	 * failed call returns 0.
	 */
	public int getDeviceState(int deviceId){
		int ret = 0;
		try{
			if (mGetDeviceState==null)	mGetDeviceState=mImmVibeClass.getMethod("getDeviceState",int.class);
			ret = ((Integer)mGetDeviceState.invoke(mImmVibe,deviceId)).intValue();
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * Returns false when the lookup fails or the result is not a Boolean, so a caller cannot tell
	 * that false from a real false result.
	 */
	public boolean getDeviceCapabilityBool(int deviceId,int capabilityID){
		boolean ret = false;
		try{
			if (mGetDeviceCapabilityBool==null)	mGetDeviceCapabilityBool=mImmVibeClass.getMethod("getDeviceCapabilityBool",int.class,int.class);
			ret = ((Boolean)mGetDeviceCapabilityBool.invoke(mImmVibe,deviceId,capabilityID)).booleanValue();
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * Same pattern as the Bool variant, with a default of 0.
	 */
	public int getDeviceCapabilityInt32(int deviceId,int capabilityID){
		int ret = 0;
		try{
			if (mGetDeviceCapabilityInt32==null)	mGetDeviceCapabilityInt32=mImmVibeClass.getMethod("getDeviceCapabilityInt32",int.class,int.class);
			ret = ((Integer)mGetDeviceCapabilityInt32.invoke(mImmVibe,deviceId,capabilityID)).intValue();
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * Defaults to an empty string when the call cannot be made, but a null from the target is
	 * returned as null.
	 */
	public String getDeviceCapabilityString(int deviceId,int capabilityID){
		String ret = "";
		try{
			if (mGetDeviceCapabilityString==null)	mGetDeviceCapabilityString=mImmVibeClass.getMethod("getDeviceCapabilityString",int.class,int.class);
			ret = (String)mGetDeviceCapabilityString.invoke(mImmVibe,deviceId,capabilityID);
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	public int openDevice(int arg1,String arg2){
		return -1;
	}
	/**
	 * Starts at -1, so a lookup or cast failure returns -1 instead of 0 as most int getters here
	 * do.
	 */
	public int openDevice(int deviceId){
		int ret = -1;
		try{
			if (mOpenDevice==null)	mOpenDevice=mImmVibeClass.getMethod("openDevice",int.class);
			ret = ((Integer)mOpenDevice.invoke(mImmVibe,deviceId)).intValue();
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * The array and its size are passed separately and nothing here checks that they agree. A
	 * failed call returns -1.
	 */
	public int openCompositeDevice(int[] actuatorArray,int actuatorArraySize,String password){
		int ret = -1;
		try{
			// The parameter types must be exactly int[], int and String, or getMethod throws
			// NoSuchMethodException and the call returns -1.
			if (mOpenCompositeDevice==null)	mOpenCompositeDevice=mImmVibeClass.getMethod("openCompositeDevice",int[].class,int.class,String.class);
			ret = ((Integer)mOpenCompositeDevice.invoke(mImmVibe,actuatorArray,actuatorArraySize,password)).intValue();
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * The result of the target call, if any, is ignored.
	 */
	public void closeDevice(int deviceId){
		try{
			if (mCloseDevice==null)	mCloseDevice=mImmVibeClass.getMethod("closeDevice",int.class);
			mCloseDevice.invoke(mImmVibe,deviceId);
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Returns false on any lookup, access or cast failure.
	 */
	public boolean getDevicePropertyBool(int deviceId,int propertyId){
		boolean ret = false;
		try{
			if (mGetDevicePropertyBool==null)	mGetDevicePropertyBool=mImmVibeClass.getMethod("getDevicePropertyBool",int.class,int.class);
			// The cast to Boolean is unboxed when assigned to the primitive, so a null result
			// throws inside the try and the default false is kept.
			ret = (Boolean)mGetDevicePropertyBool.invoke(mImmVibe,deviceId,propertyId);
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * value is boxed to Boolean for invoke and unboxed to match boolean.class.
	 */
	public void setDevicePropertyBool(int deviceId,int propertyId,boolean value){
		try{
			if (mSetDevicePropertyBool==null)	mSetDevicePropertyBool=mImmVibeClass.getMethod("setDevicePropertyBool",int.class,int.class,boolean.class);
			mSetDevicePropertyBool.invoke(mImmVibe,deviceId,propertyId,value);
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Defaults to 0 when the call cannot be made.
	 */
	public int getDevicePropertyInt32(int deviceId,int propertyId){
		int ret = 0;
		try{
			if (mGetDevicePropertyInt32==null)	mGetDevicePropertyInt32=mImmVibeClass.getMethod("getDevicePropertyInt32",int.class,int.class);
			ret = ((Integer)mGetDevicePropertyInt32.invoke(mImmVibe,deviceId,propertyId)).intValue();
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * Sends all three ints through reflection; any result of the target call is ignored.
	 */
	public void setDevicePropertyInt32(int deviceId,int propertyId,int value){
		try{
			if (mSetDevicePropertyInt32==null)	mSetDevicePropertyInt32=mImmVibeClass.getMethod("setDevicePropertyInt32",int.class,int.class,int.class);
			mSetDevicePropertyInt32.invoke(mImmVibe,deviceId,propertyId,value);
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Defaults to an empty string; a null from the target is passed through as null.
	 */
	public String getDevicePropertyString(int deviceId,int propertyId){
		String ret = "";
		try{
			if (mGetDevicePropertyString==null)	mGetDevicePropertyString=mImmVibeClass.getMethod("getDevicePropertyString",int.class,int.class);
			ret = (String)mGetDevicePropertyString.invoke(mImmVibe,deviceId,propertyId);
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * value, even null, is forwarded as given.
	 */
	public void setDevicePropertyString(int deviceId,int propertyId,String value){
		try{
			if (mSetDevicePropertyString==null)	mSetDevicePropertyString=mImmVibeClass.getMethod("setDevicePropertyString",int.class,int.class,String.class);
			mSetDevicePropertyString.invoke(mImmVibe,deviceId,propertyId,value);
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Returns -1 if the call cannot be made. The array is handed over as the same object, not a
	 * copy, so the caller must not change it while the call runs.
	 */
	public int playIVTEffect(int deviceId,byte[] ivtData,int effectIndex){
		int ret = -1;
		try{
			if (mPlayIVTEffect==null)	mPlayIVTEffect=mImmVibeClass.getMethod("playIVTEffect",int.class,byte[].class,int.class);
			ret = ((Integer)mPlayIVTEffect.invoke(mImmVibe,deviceId,ivtData,effectIndex)).intValue();
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * repeatCount is boxed to Byte for invoke, and reflection unboxes it to match byte.class.
	 */
	public int playIVTEffectRepeat(int deviceId,byte[] ivtData,int effectIndex,byte repeatCount){
		int ret = -1;
		try{
			if (mPlayIVTEffectRepeat==null)	mPlayIVTEffectRepeat=mImmVibeClass.getMethod("playIVTEffectRepeat",int.class,byte[].class,int.class,byte.class);
			ret = ((Integer)mPlayIVTEffectRepeat.invoke(mImmVibe,deviceId,ivtData,effectIndex,repeatCount)).intValue();
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * All eight arguments are forwarded positionally, and getMethod needs a target with exactly
	 * eight int parameters. A failed call returns -1.
	 */
	public int playMagSweepEffect(int arg1,int arg2,int arg3,int arg4,int arg5,int arg6,int arg7,int arg8){
		int ret = -1;
		try{
			if (mPlayMagSweepEffect==null)	mPlayMagSweepEffect=mImmVibeClass.getMethod("playMagSweepEffect",int.class,int.class,int.class,int.class,int.class,int.class,int.class,int.class);
			ret = ((Integer)mPlayMagSweepEffect.invoke(mImmVibe,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8)).intValue();
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * Nine int parameters, forwarded in order; a failed call returns -1.
	 */
	public int playPeriodicEffect(int arg1,int arg2,int arg3,int arg4,int arg5,int arg6,int arg7,int arg8,int arg9){
		int ret = -1;
		try{
			if (mPlayPeriodicEffect==null)	mPlayPeriodicEffect=mImmVibeClass.getMethod("playPeriodicEffect",int.class,int.class,int.class,int.class,int.class,int.class,int.class,int.class,int.class);
			ret = ((Integer)mPlayPeriodicEffect.invoke(mImmVibe,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8,arg9)).intValue();
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * The byte array is the second of six parameters. A failed lookup or cast returns -1.
	 */
	public int playWaveformEffect(int arg1,byte[] arg2,int arg3,int arg4,int arg5,int arg6){
		int ret = -1;
		try{
			if (mPlayWaveformEffect==null)	mPlayWaveformEffect=mImmVibeClass.getMethod("playWaveformEffect",int.class,byte[].class,int.class,int.class,int.class,int.class);
			ret = ((Integer)mPlayWaveformEffect.invoke(mImmVibe,arg1,arg2,arg3,arg4,arg5,arg6)).intValue();
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * Nine ints forwarded in order; any result of the target call is ignored.
	 */
	public void modifyPlayingMagSweepEffect(int arg1,int arg2,int arg3,int arg4,int arg5,int arg6,int arg7,int arg8,int arg9){
		try{
			if (mModifyPlayingMagSweepEffect==null)	mModifyPlayingMagSweepEffect=mImmVibeClass.getMethod("modifyPlayingMagSweepEffect",int.class,int.class,int.class,int.class,int.class,int.class,int.class,int.class,int.class);
			mModifyPlayingMagSweepEffect.invoke(mImmVibe,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8,arg9);
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Ten ints forwarded in order; getMethod needs an exact match of all ten parameter types.
	 */
	public void modifyPlayingPeriodicEffect(int arg1,int arg2,int arg3,int arg4,int arg5,int arg6,int arg7,int arg8,int arg9,int arg10){
		try{
			if (mModifyPlayingPeriodicEffect==null)	mModifyPlayingPeriodicEffect=mImmVibeClass.getMethod("modifyPlayingPeriodicEffect",int.class,int.class,int.class,int.class,int.class,int.class,int.class,int.class,int.class,int.class);
			mModifyPlayingPeriodicEffect.invoke(mImmVibe,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8,arg9,arg10);
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Returns -1 when the state cannot be read.
	 */
	public int getEffectState(int deviceId,int effectID){
		int ret = -1;
		try{
			if (mGetEffectState==null)	mGetEffectState=mImmVibeClass.getMethod("getEffectState",int.class,int.class);
			ret = ((Integer)mGetEffectState.invoke(mImmVibe,deviceId,effectID)).intValue();
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * Forwards both ids unchanged; any result of the target call is ignored.
	 */
	public void pausePlayingEffect(int deviceId,int effectID){
		try{
			if (mPausePlayingEffect==null)	mPausePlayingEffect=mImmVibeClass.getMethod("pausePlayingEffect",int.class,int.class);
			mPausePlayingEffect.invoke(mImmVibe,deviceId,effectID);
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Same pattern as pausePlayingEffect, cached in its own field.
	 */
	public void resumePausedEffect(int deviceId,int effectID){
		try{
			if (mResumePausedEffect==null)	mResumePausedEffect=mImmVibeClass.getMethod("resumePausedEffect",int.class,int.class);
			mResumePausedEffect.invoke(mImmVibe,deviceId,effectID);
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Forwards both ids; any result of the target call is ignored.
	 */
	public void stopPlayingEffect(int deviceId,int effectID){
		try{
			if (mStopPlayingEffect==null)	mStopPlayingEffect=mImmVibeClass.getMethod("stopPlayingEffect",int.class,int.class);
			mStopPlayingEffect.invoke(mImmVibe,deviceId,effectID);
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Takes only the device id and forwards it unchanged.
	 */
	public void stopAllPlayingEffects(int deviceId){
		try{
			if (mStopAllPlayingEffects==null)	mStopAllPlayingEffects=mImmVibeClass.getMethod("stopAllPlayingEffects",int.class);
			mStopAllPlayingEffects.invoke(mImmVibe,deviceId);
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Returns -1 when the call cannot be made; otherwise it returns whatever int the target gives.
	 */
	public int createStreamingEffect(int deviceId){
		int ret = -1;
		try{
			if (mCreateStreamingEffect==null)	mCreateStreamingEffect=mImmVibeClass.getMethod("createStreamingEffect",int.class);
			ret = ((Integer)mCreateStreamingEffect.invoke(mImmVibe,deviceId)).intValue();
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * Forwards the device id and the effect id; any result of the target call is ignored.
	 */
	public void destroyStreamingEffect(int deviceId,int effectID){
		try{
			if (mDestroyStreamingEffect==null)	mDestroyStreamingEffect=mImmVibeClass.getMethod("destroyStreamingEffect",int.class,int.class);
			mDestroyStreamingEffect.invoke(mImmVibe,deviceId,effectID);
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * The array and the byte count are passed separately, and nothing here checks that sampleBytes
	 * fits the array.
	 */
	public void playStreamingSample(int deviceId,int streamID,byte[] sampleData,int sampleBytes){
		try{
			if (mPlayStreamingSample==null)	mPlayStreamingSample=mImmVibeClass.getMethod("playStreamingSample",int.class,int.class,byte[].class,int.class);
			mPlayStreamingSample.invoke(mImmVibe,deviceId,streamID,sampleData,sampleBytes);
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Differs from playStreamingSample only by the trailing int offset, which is forwarded
	 * unchanged.
	 */
	public void playStreamingSampleWithOffset(int deviceId,int streamID,byte[] sampleData,int sampleBytes,int offset){
		try{
			if (mPlayStreamingSampleWithOffset==null)	mPlayStreamingSampleWithOffset=mImmVibeClass.getMethod("playStreamingSampleWithOffset",int.class,int.class,byte[].class,int.class,int.class);
			mPlayStreamingSampleWithOffset.invoke(mImmVibe,deviceId,streamID,sampleData,sampleBytes,offset);
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Returns 0 when the call cannot be made, the same value as a real count of zero.
	 */
	public int getIVTEffectCount(byte[] ivtData){
		int ret = 0;
		try{
			if (mGetIVTEffectCount==null)	mGetIVTEffectCount=mImmVibeClass.getMethod("getIVTEffectCount",byte[].class);
			ret = ((Integer)mGetIVTEffectCount.invoke(mImmVibe,ivtData)).intValue();
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * Defaults to an empty string when the call cannot be made.
	 */
	public String getIVTEffectName(byte[] ivtData,int effectIndex){
		String ret = "";
		try{
			if (mGetIVTEffectName==null)	mGetIVTEffectName=mImmVibeClass.getMethod("getIVTEffectName",byte[].class,int.class);
			ret = (String)mGetIVTEffectName.invoke(mImmVibe,ivtData,effectIndex);
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * Defaults to 0 on failure, which is also a valid index, so a failure cannot be told apart
	 * from an index of 0 by the result alone.
	 */
	public int getIVTEffectIndexFromName(byte[] ivtData,String name){
		int ret = 0;
		try{
			if (mGetIVTEffectIndexFromName==null)	mGetIVTEffectIndexFromName=mImmVibeClass.getMethod("getIVTEffectIndexFromName",byte[].class,String.class);
			ret = ((Integer)mGetIVTEffectIndexFromName.invoke(mImmVibe,ivtData,name)).intValue();
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * Defaults to 0 when the call cannot be made.
	 */
	public int getIVTEffectType(byte[] ivtData,int effectIndex){
		int ret = 0;
		try{
			if (mGetIVTEffectType==null)	mGetIVTEffectType=mImmVibeClass.getMethod("getIVTEffectType",byte[].class,int.class);
			ret = ((Integer)mGetIVTEffectType.invoke(mImmVibe,ivtData,effectIndex)).intValue();
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * Defaults to 0 when the call cannot be made.
	 */
	public int getIVTEffectDuration(byte[] ivtData,int effectIndex){
		int ret = 0;
		try{
			if (mGetIVTEffectDuration==null)	mGetIVTEffectDuration=mImmVibeClass.getMethod("getIVTEffectDuration",byte[].class,int.class);
			ret = ((Integer)mGetIVTEffectDuration.invoke(mImmVibe,ivtData,effectIndex)).intValue();
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * Returns nothing, so any result from the target can reach the caller only through the int
	 * arrays. Reflection passes those arrays by reference, so anything the target writes into them
	 * is visible to the caller.
	 */
	public void getIVTMagSweepEffectDefinition(byte[] arg1,int arg2,int[] arg3,int[] arg4,int[] arg5,int[] arg6,int[] arg7,int[] arg8,int[] arg9){
		try{
			if (mGetIVTMagSweepEffectDefinition==null)	mGetIVTMagSweepEffectDefinition=mImmVibeClass.getMethod("getIVTMagSweepEffectDefinition",byte[].class,int.class,int[].class,int[].class,int[].class,int[].class,int[].class,int[].class,int[].class);
			mGetIVTMagSweepEffectDefinition.invoke(mImmVibe,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8,arg9);
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Same by-reference pattern as the mag sweep variant, with one more int array.
	 */
	public void getIVTPeriodicEffectDefinition(byte[] arg1,int arg2,int[] arg3,int[] arg4,int[] arg5,int[] arg6,int[] arg7,int[] arg8,int[] arg9,int[] arg10){
		try{
			if (mGetIVTPeriodicEffectDefinition==null)	mGetIVTPeriodicEffectDefinition=mImmVibeClass.getMethod("getIVTPeriodicEffectDefinition",byte[].class,int.class,int[].class,int[].class,int[].class,int[].class,int[].class,int[].class,int[].class,int[].class);
			mGetIVTPeriodicEffectDefinition.invoke(mImmVibe,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8,arg9,arg10);
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Any result of the target call is ignored.
	 */
	public void saveIVTFile(byte[] ivtData,String fileName){
		try{
			if (mSaveIVTFile==null)	mSaveIVTFile=mImmVibeClass.getMethod("saveIVTFile",byte[].class,String.class);
			mSaveIVTFile.invoke(mImmVibe,ivtData,fileName);
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Returns an empty array if the call cannot be made; a null from the target is passed through
	 * as null.
	 */
	public byte[] initializeIVTBuffer(int arg1){
		byte[] ret = new byte[0];
		try{
			if (mInitializeIVTBuffer==null)	mInitializeIVTBuffer=mImmVibeClass.getMethod("initializeIVTBuffer",int.class);
			ret = (byte[])mInitializeIVTBuffer.invoke(mImmVibe,arg1);
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * Defaults to 0 when the call cannot be made.
	 */
	public int getIVTSize(byte[] ivtData,int index){
		int ret = 0;
		try{
			if (mGetIVTSize==null)	mGetIVTSize=mImmVibeClass.getMethod("getIVTSize",byte[].class,int.class);
			ret = ((Integer)mGetIVTSize.invoke(mImmVibe,ivtData,index)).intValue();
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * Returns the array the target produces, which the caller must use in place of destData. A
	 * failed call yields an empty array rather than destData.
	 */
	public byte[] insertIVTElement(byte[] destData,int offset,int[] primitive,byte[] dataBytes){
		byte[] ret = new byte[0];
		try{
			// This four-parameter lookup has its own cache field, so it never collides with the
			// three-parameter overload below.
			if (mInsertIVTElement==null)	mInsertIVTElement=mImmVibeClass.getMethod("insertIVTElement",byte[].class,int.class,int[].class,byte[].class);
			ret = (byte[])mInsertIVTElement.invoke(mImmVibe,destData,offset,primitive,dataBytes);
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * This overload resolves to a three-parameter target method. dataOffset is not forwarded; only
	 * ivtData, primitiveOffset and primitive are passed.
	 */
	public byte[] insertIVTElement(byte[] ivtData,int dataOffset,int primitiveOffset,int[] primitive){
		byte[] ret = new byte[0];
		try{
			if (mInsertIVTElement2==null)	mInsertIVTElement2=mImmVibeClass.getMethod("insertIVTElement",byte[].class,int.class,int[].class);
			ret = (byte[])mInsertIVTElement2.invoke(mImmVibe,ivtData,primitiveOffset,primitive);
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * The three-int overload below is a separate target method, so each overload keeps its own
	 * cached Method.
	 */
	public byte[] removeIVTElement(byte[] arg1,int arg2,int arg3){
		byte[] ret = new byte[0];
		try{
			if (mRemoveIVTElement==null)	mRemoveIVTElement=mImmVibeClass.getMethod("removeIVTElement",byte[].class,int.class,int.class);
			ret = (byte[])mRemoveIVTElement.invoke(mImmVibe,arg1,arg2,arg3);
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * Same as the three-int version with one more int argument; a failed call returns an empty
	 * array.
	 */
	public byte[] removeIVTElement(byte[] arg1,int arg2,int arg3,int arg4){
		byte[] ret = new byte[0];
		try{
			if (mRemoveIVTElement2==null)	mRemoveIVTElement2=mImmVibeClass.getMethod("removeIVTElement",byte[].class,int.class,int.class,int.class);
			ret = (byte[])mRemoveIVTElement2.invoke(mImmVibe,arg1,arg2,arg3,arg4);
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * Returns an empty int array when the call cannot be made. All four arguments are forwarded in
	 * declared order.
	 */
	public int[] readIVTElement(byte[] ivtData,int afterTime,int index,int elementIndex){
		int[] ret = new int[0];
		try{
			if (mReadIVTElement==null)	mReadIVTElement=mImmVibeClass.getMethod("readIVTElement",byte[].class,int.class,int.class,int.class);
			ret = (int[])mReadIVTElement.invoke(mImmVibe,ivtData,afterTime,index,elementIndex);
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * Returns an empty array when the call cannot be made; the three arguments are forwarded in
	 * order.
	 */
	public byte[] readIVTElementData(byte[] arg1,int arg2,int arg3){
		byte[] ret = new byte[0];
		try{
			if (mReadIVTElementData==null)	mReadIVTElementData=mImmVibeClass.getMethod("readIVTElementData",byte[].class,int.class,int.class);
			ret = (byte[])mReadIVTElementData.invoke(mImmVibe,arg1,arg2,arg3);
		}catch(InvocationTargetException ite){
			throw new RuntimeException(ite.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}


	/**
	 * Only the shared instance calls terminate here. Other instances, such as those from
	 * newImmVibe, have nothing released by this method.
	 */
	@Override
	public void finalize(){
		if(this == sInstance){
			terminate();
		}
	}
}
