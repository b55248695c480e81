package com.alvotia.internal;

public abstract class TimedQuadKeys {
    public static final String first = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String second = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String third = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String fourth = StringDecoder.decryptBytesToString(new byte[]{});
}
