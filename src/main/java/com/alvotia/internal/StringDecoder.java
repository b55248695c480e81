package com.alvotia.internal;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public abstract class StringDecoder {
    public static String decode(String encodedStr) {
        byte[] src = encodedStr.getBytes(Charsets.UTF_8);
        ByteHasher hasher = new ByteHasher();
        hasher.update(src);
        byte[] digested = hasher.digest();
        byte[] encoded = Base642.encode(2, digested);
        return StringsKt.x1(new String(encoded, Charsets.UTF_8)).toString();
    }
}
