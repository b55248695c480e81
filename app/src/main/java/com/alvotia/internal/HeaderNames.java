package com.alvotia.internal;

public abstract class HeaderNames {
    public static final String HEADER_NAME = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String HEADER_VALUE = StringDecoder.decryptBytesToString(new byte[]{});
}
