package com.alvotia.internal;

public abstract class ActivityStateKeys {
    public static final String appIdKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String dataKey = StringDecoder.decryptBytesToString(new byte[]{});
}
