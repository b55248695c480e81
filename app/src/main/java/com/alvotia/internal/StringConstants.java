package com.alvotia.internal;

public abstract class StringConstants {
	/**
	 * Computed once, at class initialization, from the byte table through StringDecoder.
	 */
	public static final String VALUE = StringDecoder.decryptBytesToString(new byte[] {
			(byte) 183, (byte) 119, (byte) 77, (byte) 170, (byte) 62, (byte) 89, (byte) 178, (byte) 91,
			(byte) 124, (byte) 200, (byte) 205, (byte) 135, (byte) 62, (byte) 94, (byte) 127, (byte) 250,
			(byte) 65, (byte) 74, (byte) 223, (byte) 132, (byte) 7, (byte) 60, (byte) 229, (byte) 82,
			(byte) 228, (byte) 124, (byte) 20, (byte) 56, (byte) 232, (byte) 23, (byte) 175, (byte) 140
	});

    public static final String itemsKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String ITEMS = StringDecoder.decryptBytesToString(new byte[]{});
}
