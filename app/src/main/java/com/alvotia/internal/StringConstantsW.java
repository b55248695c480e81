package com.alvotia.internal;

public abstract class StringConstantsW {
    public static final String constant1 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String constant10 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String constant11 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String constant12 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String constant13 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String constant2 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String constant3 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String constant4 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String constant5 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String constant6 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String constant7 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String constant8 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String constant9 = StringDecoder.decryptBytesToString(new byte[]{});
}
