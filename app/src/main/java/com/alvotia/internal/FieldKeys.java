package com.alvotia.internal;

public abstract class FieldKeys {
    public static final String primaryKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String secondaryKey = StringDecoder.decryptBytesToString(new byte[]{});
}
