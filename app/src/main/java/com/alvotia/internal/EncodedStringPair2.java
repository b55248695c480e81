package com.alvotia.internal;

public abstract class EncodedStringPair2 {
    public static final String KEY_A = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String KEY_B = StringDecoder.decryptBytesToString(new byte[]{});
}
