package com.alvotia.internal;

public abstract class DecodedStringConstantsA {
    public static final String firstConstant;
    public static final String secondConstant;

    static {
        byte[] firstBytes = new byte[0];
        firstConstant = PayloadCodec.decryptBytesToString(firstBytes);
        
        byte[] secondBytes = new byte[0];
        secondConstant = PayloadCodec.decryptBytesToString(secondBytes);
    }
}
