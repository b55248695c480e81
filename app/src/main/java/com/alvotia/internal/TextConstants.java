package com.alvotia.internal;

public abstract class TextConstants {

	public static final String textOne = StringDecoder.decryptBytesToString(new byte[] {});

	public static final String textTwo = StringDecoder.decryptBytesToString(new byte[] {});

}
