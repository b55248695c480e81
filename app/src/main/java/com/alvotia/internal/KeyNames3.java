package com.alvotia.internal;

public abstract class KeyNames3 {
    public static final String keyName = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String collectionKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String googlePlayServicesVersion = StringDecoder.decryptBytesToString(new byte[]{});
}
