package com.alvotia.internal;

public abstract class FieldNames {
    public static final String stringKey1 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String stringKey2 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String stringKey3 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String stringKey4 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String stringKey5 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String stringKey6 = StringDecoder.decryptBytesToString(new byte[]{});
}
