package com.alvotia.internal;

import java.util.Arrays;

/**
 * Decoding table of {@link Base642}: the digit of each standard alphabet character, -2 for padding and -1 for
 * characters that are skipped.
 */
public final class Base64Decoder {
    public static final int[] DECODE = new int[256];

    static {
        Arrays.fill(DECODE, -1);
        for (int i = 0; i < Base64Encoder.ENCODE.length; i++) {
            DECODE[Base64Encoder.ENCODE[i]] = i;
        }
        DECODE['='] = -2;
    }

    private Base64Decoder() {}
}
