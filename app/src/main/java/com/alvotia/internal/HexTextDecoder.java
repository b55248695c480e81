package com.alvotia.internal;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public abstract class HexTextDecoder {

    // Quoted input is returned without its quotes; anything else is read as hex-encoded UTF-8.
    public static final String decodeText(String input) {
        if (StringsKt.startsWith(input, "\"", false)
                && StringsKt.endsWith(input, "\"", false)) {
            return input.substring(1, input.length() - 1);
        } else {
            try {
                byte[] bytes = HexDecoder.hexToBytes(input);
                return new String(bytes, Charsets.UTF_8);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
