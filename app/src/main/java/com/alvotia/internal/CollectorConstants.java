package com.alvotia.internal;

public abstract class CollectorConstants {
    public static final String PRIMARY_KEY = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String SECONDARY_KEY = StringDecoder.decryptBytesToString(new byte[]{});
}
