package com.dortara.uhl;

/**
 * This class holds the bytes of an IVT effect set.
 * <p>
 */
public class IVTBuffer
{
	/* Members */
	private byte[] mBuffer;

	/**
	 * Constructs an IVT buffer over the specified bytes
	 * 
	 * @param ivt   the IVT bytes
	 */
	public IVTBuffer(byte[] ivt)
	{
		mBuffer = ivt;
	}

	/**
	 * Returns the IVT bytes.
	 *
	 * @return  The IVT bytes.
	 */
	public byte[] getBuffer()
	{
		return mBuffer;
	}
}
