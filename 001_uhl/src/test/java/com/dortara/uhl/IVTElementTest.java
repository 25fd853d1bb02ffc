/*
 * Checks the int layout each element's getBuffer produces: the type constant, then the time
 * offset, then the element's own values. It runs as plain JUnit, without Robolectric.
 */
package com.dortara.uhl;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class IVTElementTest
{
	@Test
	public void elementsPackTheirDefinitionsIntoTheirSlots()
	{
		PeriodicEffectDefinition periodic = new PeriodicEffectDefinition(100, 5000, 20, ImmVibe.VIBE_WAVETYPE_SINE, 10, 300, 15, 400, 1);
		// After type and time, the nine periodic fields follow in the order of the definition's
		// constructor.
		assertArrayEquals(new int[] { ImmVibe.VIBE_ELEMTYPE_PERIODIC, 7, 100, 5000, 20, ImmVibe.VIBE_WAVETYPE_SINE, 10, 300, 15, 400, 1 },
				new IVTPeriodicElement(7, periodic).getBuffer());

		assertArrayEquals(new int[] { ImmVibe.VIBE_ELEMTYPE_REPEAT, 8, 3, 250 }, new IVTRepeatElement(8, 3, 250).getBuffer());

		WaveformEffectDefinition waveform = new WaveformEffectDefinition(512, 8000, 8, 9000, 2);
		// A 0 sits between the time offset and the waveform definition's five fields.
		assertArrayEquals(new int[] { ImmVibe.VIBE_ELEMTYPE_WAVEFORM, 9, 0, 512, 8000, 8, 9000, 2 },
				new IVTWaveformElement(9, waveform).getBuffer());
	}
}
