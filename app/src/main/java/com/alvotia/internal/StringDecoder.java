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
        return StringsKt.trim(new String(encoded, Charsets.UTF_8)).toString();
    }

    // The cipher of the hidden strings is not part of the build: these hand their input on as it is,
    // with no key and no cipher.
    public static String decryptBytesToString(byte[] encryptedBytes) {
        return new String(encryptedBytes, Charsets.UTF_8);
    }

    public static String decode(byte[] encryptedBytes) {
        return decryptBytesToString(encryptedBytes);
    }

    public static String decryptString(String value) {
        return value;
    }

    public static String encryptString(String text) {
        return text;
    }

    public static String encryptText(String text) {
        return text;
    }

    public static byte[] encryptBytes(byte[] data) {
        return data;
    }

    public static byte[] decryptBytes(byte[] data) {
        return data;
    }

    public static byte[] generateIv() {
        return new byte[16];
    }
}
