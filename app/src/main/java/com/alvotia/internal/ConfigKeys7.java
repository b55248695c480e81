package com.alvotia.internal;

public abstract class ConfigKeys7 {
    public static final String KEY_ONE = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String KEY_TWO = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String KEY_THREE = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String KEY_FOUR = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String KEY_FIVE = StringDecoder.decryptBytesToString(new byte[]{});
}
