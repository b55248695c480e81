/*
 * Holds three string constants, each produced once at class initialization by passing a byte array
 * through StringDecoder.decryptBytesToString.
 */
package com.alvotia.internal;

public abstract class EncodedKeys {
    public static final String keyOne = StringDecoder.decryptBytesToString(new byte[0]);
    public static final String keyTwo = StringDecoder.decryptBytesToString(new byte[0]);
    public static final String keyThree = StringDecoder.decryptBytesToString(new byte[0]);
}
