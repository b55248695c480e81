package com.alvotia.internal;

public abstract class Constants {
    public static final String DECODED_VALUE = StringDecoder.decryptBytesToString(new byte[]{});
}
