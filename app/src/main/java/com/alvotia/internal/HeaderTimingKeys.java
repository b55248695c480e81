package com.alvotia.internal;

public abstract class HeaderTimingKeys {
    public static final String header = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String timing = StringDecoder.decryptBytesToString(new byte[]{});
}
