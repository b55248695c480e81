/*
 * Three string constants, each computed once at class initialization by passing a byte array to
 * PayloadCodec.decryptBytesToString.
 */
package com.alvotia.internal;

public abstract class LegacyStringTable {
    public static final String ENTRY_0 = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String ENTRY_1 = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String ENTRY_2 = PayloadCodec.decryptBytesToString(new byte[]{});
}
