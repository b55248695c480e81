package com.alvotia.internal;

public abstract class JsonFieldNames {
    public static final String valueA = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String valueB = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String valueC = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String valueD = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String valueE = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String valueF = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String valueG = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String valueH = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String valueI = StringDecoder.decryptBytesToString(new byte[]{});
}
