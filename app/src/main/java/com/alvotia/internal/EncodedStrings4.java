package com.alvotia.internal;

public abstract class EncodedStrings4 {

    static {
        // String constants decoded from byte arrays
        valueA = StringDecoder.decryptBytesToString(new byte[]{});

        valueB = StringDecoder.decryptBytesToString(new byte[]{});

        valueC = StringDecoder.decryptBytesToString(new byte[]{});

        valueD =  StringDecoder.decryptBytesToString(new byte[]{});

        valueE =  StringDecoder.decryptBytesToString(new byte[]{});

        valueF =  StringDecoder.decryptBytesToString(new byte[]{});

        valueG =  StringDecoder.decryptBytesToString(new byte[]{});

        valueH =  StringDecoder.decryptBytesToString(new byte[]{});

        valueI =  StringDecoder.decryptBytesToString(new byte[]{});

    }

    public static final String valueA;

    public static final String valueB;

    public static final String valueC;

    public static final String valueD;

    public static final String valueE;

    public static final String valueF;

    public static final String valueG;

    public static final String valueH;

    public static final String valueI;

}
