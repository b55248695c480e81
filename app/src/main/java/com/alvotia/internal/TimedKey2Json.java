package com.alvotia.internal;

public abstract class TimedKey2Json {
    public static final String eventKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String timestampKey = StringDecoder.decryptBytesToString(new byte[]{});
}
