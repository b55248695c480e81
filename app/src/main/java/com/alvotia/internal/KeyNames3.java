package com.alvotia.internal;

public abstract class KeyNames3 {
    public static final String keyName = StringDecoder.decryptBytesToString(new byte[]{});
}
