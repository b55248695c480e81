package com.alvotia.internal;

/**
 * Encoding alphabets of {@link Base642}: the standard one and the URL-safe one.
 */
public final class Base64Encoder {
    public static final boolean $assertionsOff = true;

    public static final byte[] ENCODE = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();

    public static final byte[] ENCODE_WEBSAFE = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".getBytes();

    private Base64Encoder() {}
}
