/*
 * Holds two string constants computed at class initialization by
 * StringDecoder.decryptBytesToString from byte arrays.
 */
package com.alvotia.internal;

public abstract class JsonKeys4 {
    public static final String primaryKey = StringDecoder.decryptBytesToString(new byte[0]);
    public static final String secondaryKey = StringDecoder.decryptBytesToString(new byte[0]);
}
