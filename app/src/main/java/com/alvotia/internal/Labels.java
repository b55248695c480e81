package com.alvotia.internal;

public abstract class Labels {
    public static final String TEXT_00 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String TEXT_01 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String TEXT_02 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String TEXT_03 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String TEXT_04 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String TEXT_05 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String TEXT_06 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String TEXT_07 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String TEXT_08 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String TEXT_09 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String TEXT_10 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String TEXT_11 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String TEXT_12 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String TEXT_13 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String TEXT_14 = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String TEXT_15 = StringDecoder.decryptBytesToString(new byte[]{});
}
