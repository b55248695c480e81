package com.alvotia.internal;

public abstract class TimedEntryKeys {
    public static final String tokenValue = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String storedTimeMs = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String expiration = StringDecoder.decryptBytesToString(new byte[]{});
}
