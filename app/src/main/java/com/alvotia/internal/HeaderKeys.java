package com.alvotia.internal;

public abstract class HeaderKeys {

    public static final String headerNameA = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String headerNameB = StringDecoder.decryptBytesToString(new byte[]{});

}
