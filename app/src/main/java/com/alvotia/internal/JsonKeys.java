package com.alvotia.internal;

public abstract class JsonKeys {
    public static final String nameKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String valueKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String tagsKey = StringDecoder.decryptBytesToString(new byte[]{});
}
