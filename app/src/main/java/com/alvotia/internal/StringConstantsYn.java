package com.alvotia.internal;

public abstract class StringConstantsYn {
    public static final String constant1 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String constant2 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String constant3 = StringDecoder.decryptBytesToString(new byte[]{});
}
