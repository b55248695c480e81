/*
 * Static byte helpers: folding bytes into a number boxed in the narrowest integer type that fits,
 * XOR-ing two arrays, and parsing UTF-8 bytes as a JSON object.
 */
package com.alvotia.internal;

import kotlin.text.Charsets;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ByteUtils {
    public static final Number readVarint(final byte[] array) {
        long n = 0L;
        int index = 0;
        int n2 = 0;
        final int length = array.length;
        while (index < length) {
            // Each byte adds all eight bits at a shift of seven times its index, so {0x05, 0x01}
            // gives 5 + (1 << 7) = 133.
            n += (long)(array[index] & 0xFF) << n2;
            ++index;
            n2 += 7;
        }
        // 133 exceeds the byte range and becomes a Short; an empty array yields the Byte 0.
        if (-128L <= n && n <= 127L) {
            return (byte)n;
        }
        if (-32768L <= n && n <= 32767L) {
            return (short)n;
        }
        if (-2147483648L <= n && n <= 2147483647L) {
            return (int)n;
        }
        return (long)n;
    }

    public static final byte[] xorBytes(final byte[] array, final byte[] array2) {
        // The result is as long as the shorter input, and the longer input's extra bytes are
        // dropped.
        final int min = Math.min(array.length, array2.length);
        final byte[] array3 = new byte[min];
        for (int i = 0; i < min; ++i) {
            array3[i] = (byte)(array[i] ^ array2[i]);
        }
        return array3;
    }

    public static final JSONObject parseJson(final byte[] array) throws JSONException {
        // Throws JSONException if the decoded text is not a JSON object.
        return new JSONObject(new String(array, Charsets.UTF_8));
    }
}
