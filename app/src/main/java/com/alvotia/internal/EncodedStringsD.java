package com.alvotia.internal;

public abstract class EncodedStringsD {

    public static final String valueA;
    public static final String valueB;

    static {

        valueA = StringDecoder.decryptBytesToString(new byte[]{});

        valueB = StringDecoder.decryptBytesToString(new byte[]{});

    }


}
