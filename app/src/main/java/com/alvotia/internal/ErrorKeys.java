package com.alvotia.internal;

public abstract class ErrorKeys {
    public static final String keyOne;
    public static final String keyTwo;

    static {
        byte[] decode = new byte[0];
        keyOne = StringDecoder.decryptBytesToString(decode);
        byte[] decode2 = new byte[0];
        keyTwo = StringDecoder.decryptBytesToString(decode2);
    }
}
