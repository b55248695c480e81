package com.alvotia.internal;

public abstract class LabeledCountJson {
    public static final String labelKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String countKey = StringDecoder.decryptBytesToString(new byte[]{});
}
