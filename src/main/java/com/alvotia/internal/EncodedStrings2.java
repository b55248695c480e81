package com.alvotia.internal;

public abstract class EncodedStrings2 {
    public static final String valueOne = PayloadCodec.decryptBytesToString(new byte[]{});

    public static final String valueTwo = PayloadCodec.decryptBytesToString(new byte[]{});

    public static final String valueThree = PayloadCodec.decryptBytesToString(new byte[]{});
}
