package com.alvotia.internal;

public abstract class StringConstants4 {
    public static final String FIRST_CONSTANT = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String SECOND_CONSTANT = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String keyName = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String valueName = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String payloadKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String infoKey = StringDecoder.decryptBytesToString(new byte[]{});
}
