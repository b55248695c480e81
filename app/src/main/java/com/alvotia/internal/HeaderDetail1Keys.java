package com.alvotia.internal;

public abstract class HeaderDetail1Keys {
    public static final String header = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String detail = StringDecoder.decryptBytesToString(new byte[]{});
}
