package com.alvotia.internal;

public abstract class TextPair4Keys {
    public static final String first = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String second = StringDecoder.decryptBytesToString(new byte[]{});
}
