package com.alvotia.internal;

public abstract class CountHolderKeys {
    public static final String value = StringDecoder.decryptBytesToString(new byte[]{});
}
