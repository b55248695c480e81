package com.alvotia.internal;

public abstract class MeasurementKeys {
    public static final String nameKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String latitudeKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String longitudeKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String providerKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String noteKey = StringDecoder.decryptBytesToString(new byte[]{});
}
