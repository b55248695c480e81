/*
 * Turns a hex string into a byte array, two characters per byte, in input order.
 */
package com.alvotia.internal;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public abstract class HexDecoder {

    public static final byte[] hexToBytes(String hex) {
        // An odd length throws IllegalStateException; an empty string passes and yields an empty
        // array.
        if (hex.length() % 2 != 0) {
            throw new IllegalStateException("Must have an even length");
        }

        Iterable iterable = StringsKt.chunked(hex, 2);
        Collection list = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));

        for (Object segment : iterable) {
            // Each pair is parsed in radix 16 and then narrowed to a byte, so "ff" gives 255 and
            // then -1; a non-hex pair throws NumberFormatException.
            list.add((byte) Integer.parseInt((String) segment, CharsKt.checkRadix(16)));
        }

        return CollectionsKt.toByteArray(list);
    }
}
