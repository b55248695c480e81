package com.alvotia.internal;

public abstract class StringConstants5 {

	public static final String textOne = StringDecoder.decryptBytesToString(new byte[] {});

	public static final String textTwo = StringDecoder.decryptBytesToString(new byte[] {});

	public static final String textThree = StringDecoder.decryptBytesToString(new byte[] {});

	public static final String textFour = StringDecoder.decryptBytesToString(new byte[] {});

	public static final String textFive = StringDecoder.decryptBytesToString(new byte[] {});

	public static final String textSix = StringDecoder.decryptBytesToString(new byte[] {});

	public static final String textSeven = StringDecoder.decryptBytesToString(new byte[] {});

	public static final String textEight = StringDecoder.decryptBytesToString(new byte[] {});

	public static final String textNine = StringDecoder.decryptBytesToString(new byte[] {});

	public static final String textTen = StringDecoder.decryptBytesToString(new byte[] {});

}
