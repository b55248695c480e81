package com.alvotia.internal;

public abstract class StorageKeys {
    public static final String keyOne = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String keyTwo = StringDecoder.decryptBytesToString(new byte[]{});
}
