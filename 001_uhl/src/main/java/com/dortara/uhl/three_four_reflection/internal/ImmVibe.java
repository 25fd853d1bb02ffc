/*
 * Exposes a haptic effects engine that lives in a class inside two system framework jars, which
 * this app cannot link against directly, by driving it entirely through reflection. getInstance
 * builds one shared wrapper whose private constructor loads that class with its own
 * PathClassLoader, creates an instance and calls its initialize method before storing it. Every
 * public method then follows the same path: on first use it resolves the framework method of the
 * same name by exact parameter types, caches the Method in a field, and invokes it on the stored
 * instance. A framework exception is rethrown as a RuntimeException carrying only its message,
 * while any other exception is printed and a fixed default is returned.
 */
package com.dortara.uhl.three_four_reflection.internal;

import dalvik.system.PathClassLoader;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reflection wrapper around com.dortara.android.ImmVibe, loaded from the
 * system framework jars. Each method is looked up once and cached.
 */
public class ImmVibe 
{
    // Singleton instance and the wrapped framework object
	private static ImmVibe sInstance = null;
	/**
	 * Receiver for every invoke below; assigned only after initialize returned, so it stays null
	 * if construction ended in the generic catch, and each later invoke then throws a
	 * NullPointerException that the wrappers print and answer with their default.
	 */
	private Object mImmVibe;
	
    /**
     * Every lazy lookup calls getMethod on this class, so it must be the class loaded by
     * mClassLoader, not one from the app's own loader.
     */
    private Class<?> mImmVibeClass = null;
    /**
     * Kept for the life of the singleton; the loaded class stays tied to this loader.
     */
    private ClassLoader mClassLoader;
    /**
     * This and each Method field below stay null until the first call of their wrapper, which
     * resolves the method once and reuses it on every later call.
     */
    private Method mGetDeviceCount=null;
    private Method mGetBuiltInEffects=null;
    private Method mGetDeviceState=null;
    private Method mGetDeviceCapabilityBool=null;
    private Method mGetDeviceCapabilityInt32=null;
    private Method mGetDeviceCapabilityString=null;
    private Method mOpenDevice=null;
    private Method mOpenCompositeDevice=null;
    private Method mCloseDevice=null;
    private Method mGetDevicePropertyBool=null;
    private Method mGetDevicePropertyInt32=null;
    private Method mSetDevicePropertyBool=null;
    private Method mSetDevicePropertyInt32=null;
    private Method mGetDevicePropertyString=null;
    private Method mSetDevicePropertyString=null;
    private Method mPlayIVTEffect=null;
    private Method mPlayIVTEffectRepeat=null;
    private Method mPlayMagSweepEffect=null;
    private Method mPlayPeriodicEffect=null;
    private Method mPlayWaveformEffect=null;
    private Method mModifyPlayingMagSweepEffect=null;
    private Method mModifyPlayingPeriodicEffect=null;
    private Method mGetEffectState=null;
    private Method mStopPlayingEffect=null;
    private Method mPausePlayingEffect=null;
    private Method mResumePausedEffect=null;
    private Method mStopAllPlayingEffects=null;
    private Method mCreateStreamingEffect=null;
    private Method mDestroyStreamingEffect=null;
    private Method mPlayStreamingSample=null;
    private Method mPlayStreamingSampleWithOffset=null;
    private Method mGetIVTEffectCount=null;
    private Method mGetIVTEffectName=null;
    private Method mInitializeIVTBuffer=null;
    private Method mGetIVTSize=null;
    private Method mGetIVTEffectDuration=null;
    private Method mGetIVTEffectType = null;
    private Method mGetIVTEffectIndexFromName=null;
    private Method mSaveIVTFile=null;
    private Method mDeleteIVTFile=null;
    private Method mGetIVTPeriodicEffectDefinition = null;
    private Method mGetIVTMagSweepEffectDefinition = null;
    private Method mInsertIVTElement=null;
    /**
     * A second field is needed for the three-argument insertIVTElement overload, because getMethod
     * picks one overload by its exact parameter types and a single field could hold only one of
     * them.
     */
    private Method mInsertIVTElement2=null;
    private Method mRemoveIVTElement=null;
    /**
     * Holds the four-argument removeIVTElement overload, kept apart from mRemoveIVTElement for the
     * same reason.
     */
    private Method mRemoveIVTElement2=null;
    private Method mReadIVTElement=null;
    private Method mReadIVTElementData = null;

    /**
     * Creates the wrapper on the first call and returns the same object afterwards; if the
     * constructor throws, sInstance is never assigned, so the next call tries the whole load
     * again.
     */
    public static ImmVibe getInstance()
    {
        if( null == sInstance )
        {
            sInstance = new ImmVibe();
        }
        return sInstance;
    }

    private ImmVibe()
    {
    	try{
    		
    		Object immVibe;
    		
			// The loader searches the two colon-separated jar paths and delegates first to the
			// loader of java.lang.Object as its parent.
			mClassLoader = new PathClassLoader("/system/framework/ImmVibe.jar:/system/framework/ImmVibeAndroid.jar", Object.class.getClassLoader());

			mImmVibeClass = mClassLoader.loadClass("com.dortara.android.ImmVibe");
    		
			// Runs the public no-argument constructor of the loaded class; an exception from that
			// constructor comes out unwrapped and lands in the generic catch below.
			immVibe = mImmVibeClass.newInstance();
    		if(immVibe !=null)
    		{
				// initialize must run before the object is stored, so every wrapper call
				// afterwards reaches an initialized instance.
				Method method = mImmVibeClass.getMethod("initialize");
				method.invoke(immVibe);
    		}
    		
    		// Stored only after initialize returned, so the singleton never holds an object that
    		// was created but not initialized.
    		mImmVibe=immVibe;
    	}catch(InvocationTargetException e){
    		// A failure inside the framework's constructor-time initialize surfaces here; only the
    		// cause's message is carried on, not its type or stack trace.
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(ClassNotFoundException e){
    		// A missing jar or class makes getInstance throw instead of returning a wrapper.
    		throw new RuntimeException(e.getMessage());
    	}catch(java.lang.UnsatisfiedLinkError e){
    		throw new RuntimeException(e.getMessage());
    	}catch(Exception e){
    		// Any other failure is only printed; construction still completes, so getInstance
    		// returns a wrapper whose calls all hit the default paths.
    		e.printStackTrace();
    	}

    }

    /**
     * Lookup, invoke and unboxing all sit in one try, so a missing method, a null receiver or a
     * wrong return type ends in the generic catch and the default 0 is returned.
     */
    public int getDeviceCount()
    {
    	int retValue = 0;
    	try{
    		if(mGetDeviceCount==null)
    			mGetDeviceCount=mImmVibeClass.getMethod("getDeviceCount");
			// Reflection returns the framework's int boxed as an Integer, which is cast back and
			// unboxed here.
			retValue = ((Integer) mGetDeviceCount.invoke(mImmVibe)).intValue();
    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}

    	return retValue;
    }
    

    public byte[] getBuiltInEffects()
    {
    	// A caught failure returns this empty array rather than null, so callers can read its
    	// length without a null check.
    	byte[] retValue= new byte[]{};
    	try{
    		if(mGetBuiltInEffects==null)
    			mGetBuiltInEffects=mImmVibeClass.getMethod("getBuiltInEffects");
   			retValue = (byte[]) mGetBuiltInEffects.invoke(mImmVibe);
    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    	return retValue;
    }
    

    /**
     * Nothing is returned; success can only be told apart from a caught failure by the absence of
     * an exception.
     */
    public void deleteIVTFile(String fileName)
    {
    	try{
    		if(mDeleteIVTFile==null)
    			mDeleteIVTFile = mImmVibeClass.getMethod("deleteIVTFile", new Class[] {
    					String.class
    	                    });
    		// A null fileName is passed to the framework unchanged.
    		mDeleteIVTFile.invoke(mImmVibe, fileName);
    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }
    

    public int getDeviceState(int deviceId)
    {
    	int retValue = 0;
    	try{
    		if(mGetDeviceState==null)
    			mGetDeviceState = mImmVibeClass.getMethod("getDeviceState",new Class[] {
                   int.class
                   });
    		// The int deviceId is autoboxed into an Integer for invoke, which unboxes it again to
    		// match the int.class parameter.
    		retValue = ((Integer) mGetDeviceState.invoke(mImmVibe, deviceId)).intValue();
    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    	return retValue;
    }
    
    
    public boolean getDeviceCapabilityBool(int deviceId, int capabilityID)
    {
    	boolean retValue = false;
    	try{
    		if(mGetDeviceCapabilityBool==null){    
    			mGetDeviceCapabilityBool = mImmVibeClass.getMethod("getDeviceCapabilityBool",new Class[] {
    					int.class,int.class
    					
    	                    });
    		}
			// The framework's boolean arrives as a Boolean; a caught failure yields false, the
			// same as a real false answer.
			retValue = ((Boolean) mGetDeviceCapabilityBool.invoke(mImmVibe, deviceId,capabilityID)).booleanValue();
    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    	return retValue;
    }
    
    

    /**
     * Same lookup-and-invoke pattern with two int arguments; the default 0 is returned after a
     * caught failure.
     */
    public int getDeviceCapabilityInt32(int deviceId, int capabilityID)
    {
    	int retValue = 0;	
   	
    	try{
    		if(mGetDeviceCapabilityInt32==null)
    			mGetDeviceCapabilityInt32 = mImmVibeClass.getMethod("getDeviceCapabilityInt32",new Class[] {
    					int.class,int.class
    					
    	                    });
			retValue = ((Integer) mGetDeviceCapabilityInt32.invoke(mImmVibe, deviceId,capabilityID)).intValue();
    		
    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    	return retValue;
    	
    }
    
    public String getDeviceCapabilityString(int deviceId, int capabilityID)
    {
    	String retValue = "";
    	try{
    		if(mGetDeviceCapabilityString==null)
    			mGetDeviceCapabilityString = mImmVibeClass.getMethod("getDeviceCapabilityString",new Class[] {
    					int.class,int.class
    					
    	                    });
			// If the framework itself returns null, the cast passes it through, so callers can
			// receive null here as well as the "" default.
			retValue = (String) mGetDeviceCapabilityString.invoke(mImmVibe, deviceId,capabilityID);
    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    	return retValue;
    	
    }
    
    

    public int openDevice(int deviceId)
    {
    	// -1 is returned only when a failure is caught here; a framework exception still
    	// propagates as a RuntimeException.
    	int retValue = -1;
    	
    	try{
    		if(mOpenDevice==null)
    			mOpenDevice = mImmVibeClass.getMethod("openDevice",new Class[] {
    					int.class
    	                    });
			retValue = ((Integer) mOpenDevice.invoke(mImmVibe, deviceId)).intValue();
    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    	return retValue;
    	
    }
    


    // Opening by name is not supported
    public int openDevice(int deviceId, String deviceName )
    {
    	// Returns the same -1 that openDevice(int) returns after a caught failure, without
    	// touching the framework or the name.
    	return -1;

    }

    /**
     * Forwards numDevices as a single int and returns the framework's int result, or -1 after a
     * caught failure.
     */
    public int openCompositeDevice(int numDevices)
    {
    	int retValue = -1;
    	 
    	try{
    		if(mOpenCompositeDevice==null)
    			mOpenCompositeDevice = mImmVibeClass.getMethod("openCompositeDevice",new Class[] {
    					int.class
    	                    });
			retValue = ((Integer) mOpenCompositeDevice.invoke(mImmVibe, numDevices)).intValue();
    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    	return retValue;

    }
    
    

   
    
    /**
     * Resolved with int.class, so the lookup matches only a framework closeDevice that takes a
     * primitive int.
     */
    public void closeDevice(int deviceId)
    {
    	try{
    		if(mCloseDevice==null)
    			mCloseDevice = mImmVibeClass.getMethod("closeDevice",new Class[] {
    					int.class
    	                    });
			mCloseDevice.invoke(mImmVibe, deviceId);
    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    	
    }


    /**
     * Reads a boolean property by device and property id; false is the default after a caught
     * failure.
     */
    public boolean getDevicePropertyBool(int deviceId, int propertyId)
    {

    	boolean retValue = false;

    	try{
    		if(mGetDevicePropertyBool==null)
    			mGetDevicePropertyBool = mImmVibeClass.getMethod("getDevicePropertyBool",new Class[] {
    					int.class, int.class

    			});
			retValue = ((Boolean) mGetDevicePropertyBool.invoke(mImmVibe, deviceId, propertyId)).booleanValue();
    		
    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}

    	return retValue;
    }
    
    public void setDevicePropertyBool(int deviceId, int propertyId, boolean value )
    {
    	try{
    		if(mSetDevicePropertyBool==null)
    			mSetDevicePropertyBool = mImmVibeClass.getMethod("setDevicePropertyBool",new Class[] {
    					int.class, int.class, boolean.class

    			});
			// The boolean value is boxed to Boolean for invoke and unboxed to match the
			// boolean.class parameter.
			mSetDevicePropertyBool.invoke(mImmVibe, deviceId, propertyId,value);
    		
    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}

    }
    
    

    /**
     * Reads an int property; 0 is returned after a caught failure, the same as a real zero.
     */
    public int getDevicePropertyInt32(int deviceId, int propertyId)
    {
    	int retValue = 0;	
    	try{
    		if(mGetDevicePropertyInt32==null){
    			mGetDevicePropertyInt32 = mImmVibeClass.getMethod("getDevicePropertyInt32",new Class[] {
    					int.class, int.class

    			});
    		}
			retValue = ((Integer) mGetDevicePropertyInt32.invoke(mImmVibe, deviceId, propertyId)).intValue();
    		
    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}

    	return retValue;

    }
    

    /**
     * Writes an int property; no result is returned to the caller.
     */
    public void setDevicePropertyInt32(int deviceId, int propertyId, int value )
    {

    	try{
    		if(mSetDevicePropertyInt32==null)
    			mSetDevicePropertyInt32 = mImmVibeClass.getMethod("setDevicePropertyInt32",new Class[] {
    					int.class, int.class, int.class

    			});
			mSetDevicePropertyInt32.invoke(mImmVibe, deviceId, propertyId,value);
    		
    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}


    }
    

    /**
     * Reads a string property; may return null when the framework does, otherwise "" after a
     * caught failure.
     */
    public String getDevicePropertyString(int deviceId, int propertyId)
    {
    	String retValue = "";

    	try{
    		if(mGetDevicePropertyString==null)
    			mGetDevicePropertyString = mImmVibeClass.getMethod("getDevicePropertyString",new Class[] {
    					int.class, int.class

    			});
			retValue = (String) mGetDevicePropertyString.invoke(mImmVibe, deviceId, propertyId);
			
    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    	
    	return retValue;

    }
    
    
    /**
     * The String value, including null, is handed to the framework unchanged.
     */
    public void  setDevicePropertyString(int deviceId,  int propertyId, String value)
    {
    	try{
    		
    		if(mSetDevicePropertyString==null)
    			mSetDevicePropertyString = mImmVibeClass.getMethod("setDevicePropertyString",new Class[] {
    					int.class, int.class, String.class

    			});
			mSetDevicePropertyString.invoke(mImmVibe, deviceId, propertyId,value);
    		    		   
    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}

    }
    

    public int playIVTEffect(int deviceId, byte[] ivtData, int effectIndex)
    {
    	int retValue = -1;
    	

    	try{
    		if(mPlayIVTEffect==null)
    			mPlayIVTEffect = mImmVibeClass.getMethod("playIVTEffect",new Class[] {
    				int.class,byte[].class, int.class
    	                    });
			// The ivtData array reference itself is passed, not a copy, so the framework reads the
			// caller's current bytes.
			retValue = ((Integer) mPlayIVTEffect.invoke(mImmVibe, deviceId,ivtData,effectIndex)).intValue();

    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    	return retValue;

    }
    
    
    /**
     * repeatCount is declared byte to match the byte.class lookup; callers passing a literal must
     * cast it, as in (byte) 3, which is then boxed to Byte for invoke.
     */
    public int playIVTEffectRepeat( int deviceId, byte[] ivtData, int effectIndex, byte repeatCount)
    {
    	int retValue = -1;
    	
    	try{
    		if(mPlayIVTEffectRepeat==null)
    			mPlayIVTEffectRepeat = mImmVibeClass.getMethod("playIVTEffectRepeat",new Class[] {
    				int.class,byte[].class, int.class, byte.class
    	                    });
			retValue = ((Integer) mPlayIVTEffectRepeat.invoke(mImmVibe, 
					deviceId,ivtData,effectIndex,repeatCount)).intValue();

    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}  
    	return retValue;

    }

    
    /**
     * The eight ints are passed by position in the same order as the lookup's eight int.class
     * entries; swapping two, such as attackLevel and fadeTimeMs, still resolves and compiles but
     * sends each value into the other's slot.
     */
    public int playMagSweepEffect( int deviceId , int durationMs , int magnitude , 
  		                    			int attackTimeMs , int attackLevel , int fadeTimeMs, 
  		                    			int fadeLevel, int effectType)
    {
    	int retValue = -1;
    	try{
    		if(mPlayMagSweepEffect==null)
    			mPlayMagSweepEffect = mImmVibeClass.getMethod("playMagSweepEffect",new Class[] {
    				int.class,int.class, int.class, int.class, int.class, int.class, int.class, int.class
    	                    });
			// The framework's int result is returned, or -1 after a caught failure.
			retValue = ((Integer) mPlayMagSweepEffect.invoke(mImmVibe, 
					deviceId,durationMs,magnitude,attackTimeMs,
					attackLevel,fadeTimeMs,fadeLevel,effectType)).intValue();

    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}  

    	return retValue;

    }
    
 
    
    /**
     * Nine positional ints: the eight of playMagSweepEffect's shape with effectType replaced by
     * frequencyHz followed by waveform.
     */
    public int playPeriodicEffect( int deviceId, int durationMs, int magnitude, 
			 int attackTimeMs, int attackLevel, int fadeTimeMs, int fadeLevel,
			 int frequencyHz, int waveform)
    {
    	int retValue = -1;
    	
    	try{
    		if(mPlayPeriodicEffect==null)
    			mPlayPeriodicEffect = mImmVibeClass.getMethod("playPeriodicEffect",new Class[] {
    				int.class,int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class
    	                    });
			retValue = ((Integer) mPlayPeriodicEffect.invoke(mImmVibe, 
					deviceId,durationMs,magnitude,attackTimeMs,
					attackLevel,fadeTimeMs,fadeLevel,frequencyHz,waveform)).intValue();

    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}      
    	return retValue;

    }
    

    /**
     * The waveform bytes travel as one byte[] argument; the sample count and rate go as separate
     * ints, and this wrapper does not compare them with the array's length.
     */
    public int playWaveformEffect( int deviceId, byte[] waveFormData, int waveFormSamples, int waveFormRateHz,
    							   int level, int effectType)
    {
    	int retValue = -1;
    	
    	try{
    		if(mPlayWaveformEffect==null)
    			mPlayWaveformEffect = mImmVibeClass.getMethod("playWaveformEffect",new Class[] {
    				int.class,byte[].class, int.class, int.class, int.class, int.class
    	                    });
			retValue = ((Integer) mPlayWaveformEffect.invoke(mImmVibe, 
					deviceId,waveFormData,waveFormSamples,waveFormRateHz,
					level,effectType)).intValue();

    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}      
    	
    	return retValue;
    	

    }
    
    
    /**
     * Takes effectID second, after deviceId, then the same seven shape values as
     * playMagSweepEffect; nine int.class entries must match in this order.
     */
    public void modifyPlayingMagSweepEffect(  int deviceId, int effectID, int durationMs, int magnitude,
				int attackTimeMs, int attackLevel, int fadeTimeMs, int fadeLevel, int effectType)
    {

 		try{
 			if(mModifyPlayingMagSweepEffect==null)
 				mModifyPlayingMagSweepEffect = mImmVibeClass.getMethod("modifyPlayingMagSweepEffect",new Class[] {
 					int.class,int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class
 	                    });
 			mModifyPlayingMagSweepEffect.invoke(mImmVibe, 
		 			deviceId,effectID,durationMs,magnitude,
		 			attackTimeMs,attackLevel,fadeTimeMs,fadeLevel,effectType);

 		}catch(InvocationTargetException e){
 			throw new RuntimeException(e.getCause().getMessage());
 		}catch(Exception e){
 			e.printStackTrace();
 		}   	
    		
    }
    
    /**
     * Ten ints: deviceId, effectID, then the nine periodic-shape values in playPeriodicEffect's
     * order after deviceId.
     */
    public void modifyPlayingPeriodicEffect(  int deviceId,  int effectID, int durationMs, int magnitude, 
									int attackTimeMs, int attackLevel, int fadeTimeMs, int fadeLevel,
									int frequencyHz, int waveform)
    {
 		try{
 			if(mModifyPlayingPeriodicEffect==null)
 				mModifyPlayingPeriodicEffect = mImmVibeClass.getMethod("modifyPlayingPeriodicEffect",new Class[] {
 					int.class,int.class,int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class
 	                    });
 			mModifyPlayingPeriodicEffect.invoke(mImmVibe, 
		 			deviceId,effectID,durationMs, 
		 			magnitude,attackTimeMs,attackLevel,
		 			fadeTimeMs,fadeLevel,frequencyHz,waveform);
    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}    		
    }
    
    
    /**
     * Returns the framework's int state, or -1 after a caught failure.
     */
    public int getEffectState(int deviceId, int effectID)
    {
    	int retValue = -1;


    	try{
    		if(mGetEffectState==null)
    			mGetEffectState = mImmVibeClass.getMethod("getEffectState",new Class[] {
    				int.class,int.class
    	                    });
			retValue = ((Integer) mGetEffectState.invoke(mImmVibe, 
					deviceId,effectID)).intValue();

    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}  
    	return retValue;

    }
    
    /**
     * pause, resume and stop below share this shape: two ints resolved once and invoked with no
     * result.
     */
    public void pausePlayingEffect(int deviceId,  int effectID)
    {
    	try{
    		if(mPausePlayingEffect==null)
    			mPausePlayingEffect = mImmVibeClass.getMethod("pausePlayingEffect",new Class[] {
    				int.class,int.class
    	                    });
    		mPausePlayingEffect.invoke(mImmVibe, 
    	 			deviceId,effectID);

    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}   
    }
    
    /**
     * Cached separately in mResumePausedEffect, so calling pause first does not resolve this
     * method.
     */
    public void resumePausedEffect(int deviceId,  int effectID)
    {
    	
    	try{
    		if(mResumePausedEffect==null)
    			mResumePausedEffect = mImmVibeClass.getMethod("resumePausedEffect",new Class[] {
    				int.class,int.class
    	                    });
    		mResumePausedEffect.invoke(mImmVibe, 
    	 			deviceId,effectID);

    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}   
     
    }
    
    /**
     * Stops one effect by id; a framework exception surfaces as a RuntimeException with the
     * cause's message.
     */
    public void stopPlayingEffect(int deviceId,  int effectID)
    {
    	try{
    		if(mStopPlayingEffect==null)
    			mStopPlayingEffect = mImmVibeClass.getMethod("stopPlayingEffect",new Class[] {
    				int.class,int.class
    	                    });
    		mStopPlayingEffect.invoke(mImmVibe, 
    	 			deviceId,effectID);

    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}   
    }
    
    /**
     * Takes only the device id; one int.class in the lookup.
     */
    public void stopAllPlayingEffects(int deviceId)
    {
    	try{
    		if(mStopAllPlayingEffects==null)
    			mStopAllPlayingEffects = mImmVibeClass.getMethod("stopAllPlayingEffects",new Class[] {
    				int.class
    	                    });
    		mStopAllPlayingEffects.invoke(mImmVibe, 
    	 			deviceId);

    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}  
    }
    

  
    
    /**
     * Returns the framework's int result, or -1 after a caught failure.
     */
    public int createStreamingEffect(int deviceId)
    {
    	int retValue = -1;

    	try{
    		if(mCreateStreamingEffect==null)
    			mCreateStreamingEffect = mImmVibeClass.getMethod("createStreamingEffect",new Class[] {
    				int.class
    	                    });
			retValue = ((Integer) mCreateStreamingEffect.invoke(mImmVibe, 
					deviceId)).intValue();

    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}  

    	return retValue;
    	
    }
    
    
    /**
     * Takes deviceId and effectID as two ints and returns nothing.
     */
    public void destroyStreamingEffect(int deviceId, int effectID)
    {
    	try{
    		if(mDestroyStreamingEffect==null)
    			mDestroyStreamingEffect = mImmVibeClass.getMethod("destroyStreamingEffect",new Class[] {
    				int.class, int.class
    	                    });
    		mDestroyStreamingEffect.invoke(mImmVibe, 
        			deviceId ,effectID);

    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	} 

    }
    
    
    /**
     * sampleData is passed by reference together with sampleBytes; the wrapper does not check
     * sampleBytes against the array length.
     */
    public void playStreamingSample(int deviceId, int streamID, byte[] sampleData, int sampleBytes)
    {

    	try{
    		if(mPlayStreamingSample==null)
    			mPlayStreamingSample = mImmVibeClass.getMethod("playStreamingSample",new Class[] {
    				int.class, int.class,byte[].class, int.class
    	                    });
    		mPlayStreamingSample.invoke(mImmVibe, 
    			deviceId ,streamID, sampleData, sampleBytes);

    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	} 	
    }
       

    
    /**
     * Same as playStreamingSample with one more trailing int, so it resolves a distinct
     * five-parameter method and caches it in its own field.
     */
    public void playStreamingSampleWithOffset(int deviceId, int streamID, byte[] sampleData, int sampleBytes, int offset)
    {
    	try{
    		
    		if(mPlayStreamingSampleWithOffset==null)
    			mPlayStreamingSampleWithOffset = mImmVibeClass.getMethod("playStreamingSampleWithOffset",new Class[] {
    				int.class, int.class,byte[].class, int.class, int.class
    	                    });

    		mPlayStreamingSampleWithOffset.invoke(mImmVibe, 
        			deviceId ,streamID,sampleData, sampleBytes, offset);

    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	} 

    }  	
    

    
  
    /**
     * The count comes back as an unboxed Integer; 0 after a caught failure, which matches a real
     * count of zero.
     */
    public int getIVTEffectCount(byte[] ivtData)
    {
    	int retValue = 0;
    	
    	try{
    		if(mGetIVTEffectCount==null)
    			mGetIVTEffectCount = mImmVibeClass.getMethod("getIVTEffectCount",new Class[] {
    				byte[].class
    	                    });
			retValue = ((Integer) mGetIVTEffectCount.invoke(mImmVibe,ivtData)).intValue();

    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}  
    	return retValue;

    }
        
    

    /**
     * Returns the name for effectIndex; null passes through if the framework returns it, otherwise
     * "" after a caught failure.
     */
    public String getIVTEffectName(byte[] ivtData, int effectIndex)
    {
    	String retValue = "";

    	try{
    		if(mGetIVTEffectName==null)
    			mGetIVTEffectName = mImmVibeClass.getMethod("getIVTEffectName",new Class[] {
    				byte[].class,int.class
    	                    });
			retValue = (String) mGetIVTEffectName.invoke(mImmVibe,ivtData, effectIndex);

    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}  
    	return retValue;

    }
    

    /**
     * A caught failure returns 0, so the caller cannot tell that apart from a framework result of
     * 0.
     */
    public int getIVTEffectIndexFromName(byte[] ivtData, String name)
    {
    	int retValue = 0;
    	
    	try{
    		if(mGetIVTEffectIndexFromName==null)
    			mGetIVTEffectIndexFromName = mImmVibeClass.getMethod("getIVTEffectIndexFromName",new Class[] {
    				byte[].class,String.class
    	                    });
			retValue = ((Integer) mGetIVTEffectIndexFromName.invoke(mImmVibe,ivtData, name)).intValue();

    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}  
    	return retValue;

    }
  
    
    
    /**
     * Returns the framework's int type for effectIndex, or 0 after a caught failure.
     */
    public int getIVTEffectType(byte[] ivtData, int effectIndex)
    {

    	int retValue = 0;
    	
    	try{
    		if(mGetIVTEffectType==null)
    			mGetIVTEffectType = mImmVibeClass.getMethod("getIVTEffectType",new Class[] {
    				byte[].class,int.class
    	                    });
			retValue = ((Integer) mGetIVTEffectType.invoke(mImmVibe,ivtData, effectIndex)).intValue();

    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}  
    	return retValue;

        
    }
    

    /**
     * Returns the framework's int duration for effectIndex, or 0 after a caught failure.
     */
    public int getIVTEffectDuration(byte[] ivtData, int effectIndex)
    {
    	int retValue = 0;
    	

    	try{
    		if(mGetIVTEffectDuration==null)
    			mGetIVTEffectDuration = mImmVibeClass.getMethod("getIVTEffectDuration",new Class[] {
    				byte[].class,int.class
    	                    });
			retValue = ((Integer) mGetIVTEffectDuration.invoke(mImmVibe,ivtData, effectIndex)).intValue();

    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}  
    	return retValue;

    }
   
    
    // Results are written into the passed single-element arrays
	public void getIVTMagSweepEffectDefinition( byte[] ivtData,  int index,
	      int[] durationMS , int[] magnitude, int[] attackMS,
	       int[] attackLevel, int[] fadeMS, int[] fadeLevel,	 int[] effectType)
	{
		// Arrays are references, so values the framework writes into them are visible to the
		// caller once invoke returns; after a caught failure each array keeps whatever the caller
		// had put in it.
		try{
			if(mGetIVTMagSweepEffectDefinition==null)
				mGetIVTMagSweepEffectDefinition = mImmVibeClass.getMethod("getIVTMagSweepEffectDefinition",new Class[] {
					byte[].class,int.class,int[].class,int[].class,int[].class,int[].class,int[].class, int[].class,int[].class
		                    });
			// The seven output arrays are passed in the lookup's order; handing a smaller or null
			// array is left to the framework to handle.
			mGetIVTMagSweepEffectDefinition.invoke(mImmVibe, ivtData,index,
					durationMS,magnitude,attackMS,attackLevel,
					fadeMS,fadeLevel,effectType);
		
		}catch(InvocationTargetException e){
			throw new RuntimeException(e.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}     

	}
  

	/**
	 * Same output-array contract as the mag-sweep variant, with frequencyHz and waveform arrays in
	 * place of effectType.
	 */
	public void getIVTPeriodicEffectDefinition( byte[] ivtData,  int index, int[] durationMS,
					  int[] magnitude, 	 int[] attackMS, int[] attackLevel, int[] fadeMS,
					  int[] fadeLevel, int[] frequencyHz, int[] waveform)

	{
		try{
			if(mGetIVTPeriodicEffectDefinition==null)
				mGetIVTPeriodicEffectDefinition = mImmVibeClass.getMethod("getIVTPeriodicEffectDefinition",new Class[] {
					byte[].class,int.class,int[].class,int[].class,int[].class,int[].class,int[].class, int[].class, int[].class,int[].class
		                    });
			// Ten arguments in all: the data, the index, then eight int[] outputs in the lookup's
			// order.
			mGetIVTPeriodicEffectDefinition.invoke(mImmVibe, ivtData,index,
					durationMS,magnitude,attackMS,attackLevel,
					fadeMS,fadeLevel,frequencyHz,waveform);
		
		}catch(InvocationTargetException e){
			throw new RuntimeException(e.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		} 
	}
     
  
    

    /**
     * Writes ivtData under fileName through the framework and returns nothing.
     */
    public void saveIVTFile(byte[] ivtData, String fileName)
    {
    	try{
    		if(mSaveIVTFile==null)
    			mSaveIVTFile = mImmVibeClass.getMethod("saveIVTFile",new Class[] {
    				byte[].class,String.class
    	                    });
    		mSaveIVTFile.invoke(mImmVibe, 
    	 			ivtData,fileName);

    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}  	

    }

    /**
     * Returns the new buffer built by the framework for effectCount effects; an empty array after
     * a caught failure.
     */
    public byte[] initializeIVTBuffer(int effectCount)
    {

    	byte[] retValue = new byte[]{};

    	try{
    		if(mInitializeIVTBuffer==null)
    			mInitializeIVTBuffer = mImmVibeClass.getMethod("initializeIVTBuffer",new Class[] {
    				int.class
    	                    });
			retValue = (byte[]) mInitializeIVTBuffer.invoke(mImmVibe, 
					effectCount);

    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}  
    	return retValue;

    }
    
    
    /**
     * Returns the framework's size for ivtData, or 0 after a caught failure.
     */
    public int getIVTSize(byte[] ivtData)
    {
    	int retValue = 0;
    	
    	try{
    		if(mGetIVTSize==null)
    			mGetIVTSize = mImmVibeClass.getMethod("getIVTSize",new Class[] {
    				byte[].class 
    	                    });
			retValue = ((Integer) mGetIVTSize.invoke(mImmVibe, 
					ivtData)).intValue();

    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}    
    	
    	return retValue;
    }
    
    
    /**
     * Returns whatever array the framework produces for the insertion; the caller should use the
     * returned array, since after a caught failure it is empty rather than destData.
     */
    public byte[] insertIVTElement(byte[] destData, int offset, int[] primitive, byte[] dataBytes)
    {
    	byte[] retValue = new byte[]{};
    	
    	try{
    		if(mInsertIVTElement==null)
    			mInsertIVTElement = mImmVibeClass.getMethod("insertIVTElement",new Class[] {
    	    			byte[].class,int.class,int[].class,byte[].class
    	                    });
			retValue = (byte[]) mInsertIVTElement.invoke(mImmVibe,
					destData,offset,primitive,dataBytes);

    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}   
    	return retValue;

    }
    

    // The framework method takes three arguments; dataOffset is not passed on
    public byte[] insertIVTElement(byte[] ivtData, int dataOffset, int primitiveOffset, int[] primitive)
  {
    	// Starts empty so a caught failure yields a zero-length array.
    	byte[] retValue = new byte[]{};
    	
    	try{
    		if(mInsertIVTElement2==null)
    			mInsertIVTElement2 = mImmVibeClass.getMethod("insertIVTElement",new Class[] {
    	    			byte[].class,int.class, int[].class
    	                    });
			// Only ivtData, primitiveOffset and primitive reach the framework, matching the
			// three-entry lookup.
			retValue = (byte[]) mInsertIVTElement2.invoke(mImmVibe,
					ivtData,primitiveOffset,primitive);

    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}     	
    	
    	return retValue;
    }

       
	
	/**
	 * Three-argument overload resolved into mRemoveIVTElement.
	 */
	public byte[] removeIVTElement( byte[] ivtData, int nofoff,  int shbytes )
	{
	
	
    	byte[] retValue = new byte[]{};
    	
    	try{
    		if(mRemoveIVTElement==null)
    			mRemoveIVTElement = mImmVibeClass.getMethod("removeIVTElement",new Class[] {
    				byte[].class,int.class, int.class 
    	                    });
			// As with insertIVTElement, a caught failure returns an empty array rather than
			// ivtData.
			retValue = (byte[]) mRemoveIVTElement.invoke(mImmVibe,
					ivtData,nofoff,shbytes);

    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}     	
    	
    	return retValue;

	}  


	
    /**
     * Four-argument overload; its lookup lists four parameters, so it resolves a different
     * framework method than the three-argument one.
     */
    public byte[] removeIVTElement(byte[] ivtData, int nofoff, int numElements, int index)
    {
    	byte[] retValue = new byte[]{};
    	
    	try{
    		if(mRemoveIVTElement2==null)
    			mRemoveIVTElement2 = mImmVibeClass.getMethod("removeIVTElement",new Class[] {
    				byte[].class,int.class, int.class, int.class
    	                    });
			retValue = (byte[]) mRemoveIVTElement2.invoke(mImmVibe,
					ivtData,nofoff,numElements,index);

    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}     	
    	
    	return retValue;
    	
    }
    
    
    /**
     * The framework's int[] result is returned as is; an empty array is returned after a caught
     * failure.
     */
    public int[] readIVTElement(byte[] ivtData,  int nroff, int index)
    {
    	int[] retValue = new int[]{};
    	
    	try{
    		if(mReadIVTElement==null)
    			mReadIVTElement = mImmVibeClass.getMethod("readIVTElement",new Class[] {
    				byte[].class,int.class, int.class
    	                    });
			retValue = (int[]) mReadIVTElement.invoke(mImmVibe,
					ivtData,nroff,index);          	


    	}catch(InvocationTargetException e){
    		throw new RuntimeException(e.getCause().getMessage());
    	}catch(Exception e){
    		e.printStackTrace();
    	}     		

    	return retValue;
    }


	// Returns the raw data bytes of an element
	public byte[] readIVTElementData(byte[] ivtData,  int nroff, int index)
	{
		// An empty array is returned after a caught failure, the same as an element with no data.
		byte[] retValue = new byte[]{};

		try{
			if(mReadIVTElementData==null)
				mReadIVTElementData = mImmVibeClass.getMethod("readIVTElementData",new Class[] {
						byte[].class,int.class, int.class
		                    });
			// Resolved from the same three parameter types as readIVTElement but by a different
			// method name, so the two cache separately.
			retValue = (byte[]) mReadIVTElementData.invoke(mImmVibe,
					ivtData,nroff,index);          	


		}catch(InvocationTargetException e){
			throw new RuntimeException(e.getCause().getMessage());
		}catch(Exception e){
			e.printStackTrace();
		}     		

		return retValue;
	}
    
    

}
