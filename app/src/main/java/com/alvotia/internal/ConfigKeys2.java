package com.alvotia.internal;

public abstract class ConfigKeys2 {
    public static final String hostKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String pathKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String portKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String schemeKey = StringDecoder.decryptBytesToString(new byte[]{});
}
