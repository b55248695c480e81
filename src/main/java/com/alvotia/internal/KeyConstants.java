package com.alvotia.internal;

public abstract class KeyConstants {
    public static final String keyOne = PayloadCodec.decryptBytesToString(new byte[]{});

    public static final String keyTwo = PayloadCodec.decryptBytesToString(new byte[]{});
}
