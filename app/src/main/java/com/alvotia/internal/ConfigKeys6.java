package com.alvotia.internal;

public abstract class ConfigKeys6 {
    public static final String keyName = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String valueName = StringDecoder.decryptBytesToString(new byte[]{});
}
