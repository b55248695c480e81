/*
 * Fourteen string constants, ENTRY_0 to ENTRY_13, each computed at class initialization by passing
 * a byte array to PayloadCodec.decryptBytesToString.
 */
package com.alvotia.internal;

public abstract class StringTable {
    /**
     * These are not compile-time constants, so other classes read them at run time, and the first
     * access to any one initializes all fourteen in declaration order.
     */
    public static final String ENTRY_0 = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String ENTRY_1 = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String ENTRY_2 = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String ENTRY_3 = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String ENTRY_4 = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String ENTRY_5 = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String ENTRY_6 = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String ENTRY_7 = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String ENTRY_8 = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String ENTRY_9 = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String ENTRY_10 = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String ENTRY_11 = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String ENTRY_12 = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String ENTRY_13 = PayloadCodec.decryptBytesToString(new byte[]{});
}
