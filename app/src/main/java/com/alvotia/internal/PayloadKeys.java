package com.alvotia.internal;

public abstract class PayloadKeys {

    public static final String keyNameA = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String keyNameB = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String keyNameC = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String EVENT_KEY = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String LOCATION_KEY = StringDecoder.decryptBytesToString(new byte[]{});
}
