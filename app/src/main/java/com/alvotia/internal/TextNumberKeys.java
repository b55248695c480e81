package com.alvotia.internal;

public abstract class TextNumberKeys {
    public static final String text = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String number = StringDecoder.decryptBytesToString(new byte[]{});
}
