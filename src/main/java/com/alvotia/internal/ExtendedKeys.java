package com.alvotia.internal;

public abstract class ExtendedKeys {
    public static final String primaryKey = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String secondaryKey = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String tertiaryKey = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String quaternaryKey = PayloadCodec.decryptBytesToString(new byte[]{});
}
