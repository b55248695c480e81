package com.alvotia.internal;

public abstract class TimeRangeKeys {
    public static final String firstKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String secondKey = StringDecoder.decryptBytesToString(new byte[]{});
}
