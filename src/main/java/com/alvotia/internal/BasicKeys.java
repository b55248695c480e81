package com.alvotia.internal;

public abstract class BasicKeys {
    public static final String primaryKey = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String secondaryKey = PayloadCodec.decryptBytesToString(new byte[]{});
}
