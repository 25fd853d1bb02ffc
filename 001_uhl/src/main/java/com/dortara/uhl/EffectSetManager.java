package com.dortara.uhl;

import android.content.Context;

/**
 * Hands out the handset's built-in effect set, which the Launcher plays from.
 * <p>
 */
public class EffectSetManager
{
	/* Members */
	private static EffectSetManager sInstance = null;
	private Context mContext;

	/* Used internally; the shared instance comes from getInstance */
	private EffectSetManager(Context context)
	{
		mContext = context;
	}

	/**
	 * Static factory method
	 */
	public static EffectSetManager getInstance(Context context)
	{
		if (sInstance == null)
			sInstance = new EffectSetManager(context);
		return sInstance;
	}

	/**
	 * Returns the handset's built-in effect set.
	 * 
	 * @return The built-in effect set.
	 */
	public IVTBuffer getEffectSet()
	{
		return new IVTBuffer(ImmVibe.getInstance(mContext).getBuiltInEffects());
	}
}
