package com.alvotia.internal;

public abstract class LocationKeys {
    public static final String LATITUDE_KEY = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String LONGITUDE_KEY = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String ACCURACY_KEY = StringDecoder.decryptBytesToString(new byte[]{});
}
