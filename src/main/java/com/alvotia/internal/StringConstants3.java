package com.alvotia.internal;

public abstract class StringConstants3 {
    public static final String FIRST_CONSTANT = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String SECOND_CONSTANT = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String THIRD_CONSTANT = PayloadCodec.decryptBytesToString(new byte[]{});
}
