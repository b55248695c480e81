package com.alvotia.internal;

public abstract class JsonKeys3 {
    public static final String primaryKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String secondaryKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String tertiaryKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String quaternaryKey = StringDecoder.decryptBytesToString(new byte[]{});
}
