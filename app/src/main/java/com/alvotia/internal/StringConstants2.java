/*
 * Holds four string constants, each built once at class initialisation by
 * StringDecoder.decryptBytesToString from a byte array.
 */
package com.alvotia.internal;

public abstract class StringConstants2 {

    public static final String firstConstant = StringDecoder.decryptBytesToString(new byte[] {});
    public static final String secondConstant = StringDecoder.decryptBytesToString(new byte[] {});
    public static final String thirdConstant = StringDecoder.decryptBytesToString(new byte[] {});
    public static final String fourthConstant = StringDecoder.decryptBytesToString(new byte[] {});
}
