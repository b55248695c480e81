package com.alvotia.internal;

public abstract class ConfigKeys5 {
    public static final String firstConfigKey = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String secondConfigKey = PayloadCodec.decryptBytesToString(new byte[]{});

}
