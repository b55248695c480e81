package com.alvotia.internal;

public abstract class DecodedStringConstantsB {
    public static final String primaryLabel;
    public static final String secondaryLabel;

    static {
        byte[] primaryBytes = new byte[0];
        primaryLabel = PayloadCodec.decryptBytesToString(primaryBytes);
        
        byte[] secondaryBytes = new byte[0];
        secondaryLabel = PayloadCodec.decryptBytesToString(secondaryBytes);
    }
}
