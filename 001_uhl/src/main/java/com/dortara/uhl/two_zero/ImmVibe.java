package com.dortara.uhl.two_zero;

/**
 * Wrapper over haptic version 2.0, built into the firmware: as 3.4 but without a composite device.
 * <p>
 */
public class ImmVibe extends com.dortara.uhl.three_four.ImmVibe
{
	@Override
	public int openCompositeDevice(int numDevices)
	{
		throw new RuntimeException("Composite device is not supported");
	}
}
