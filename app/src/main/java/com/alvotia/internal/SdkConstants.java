package com.alvotia.internal;

public abstract class SdkConstants {
    public static final String CONFIG_KEY = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String platformKey = StringDecoder.decryptBytesToString(new byte[]{});
}
