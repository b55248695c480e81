package com.alvotia.internal;

public abstract class KeyNames4 {
    public static final String keyFirst = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String keySecond = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String keyThird = StringDecoder.decryptBytesToString(new byte[]{});
}
