package com.alvotia.internal;

public abstract class KindDetailKeys {
    public static final String kind = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String detail = StringDecoder.decryptBytesToString(new byte[]{});
}
