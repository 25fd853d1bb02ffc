package com.dortara.uhl.three_three;

/**
 * Wrapper over haptic version 3.3, built into the firmware: as 3.4 but for its composite device.
 * <p>
 */
public class ImmVibe extends com.dortara.uhl.three_four.ImmVibe
{
	@Override
	public int openCompositeDevice(int numDevices)
	{
		return mImmVibe.openCompositeDevice(null, numDevices, null);
	}
}
