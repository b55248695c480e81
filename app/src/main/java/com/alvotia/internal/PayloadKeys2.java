package com.alvotia.internal;

public abstract class PayloadKeys2 {
	public static final String keyCount;
	public static final String keyId;
	public static final String keyMode;
	public static final String keyName;
	public static final String keyScore;
	public static final String keyState;
	public static final String keyTime;
	public static final String keyType;
	public static final String keyValue;

	static {
		keyName = StringDecoder.decryptBytesToString(new byte[]{});
		keyValue = StringDecoder.decryptBytesToString(new byte[]{});
		keyCount = StringDecoder.decryptBytesToString(new byte[]{});
		keyScore = StringDecoder.decryptBytesToString(new byte[]{});
		keyTime = StringDecoder.decryptBytesToString(new byte[]{});
		keyId = StringDecoder.decryptBytesToString(new byte[]{});
		keyType = StringDecoder.decryptBytesToString(new byte[]{});
		keyMode = StringDecoder.decryptBytesToString(new byte[]{});
		keyState = StringDecoder.decryptBytesToString(new byte[]{});
	}
}
