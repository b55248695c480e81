package com.alvotia.internal;

public abstract class NamedListKeys {
    public static final String name = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String values = StringDecoder.decryptBytesToString(new byte[]{});
}
