/*
 * Holds three string constants, each computed once at class load by
 * StringDecoder.decryptBytesToString.
 */
package com.alvotia.internal;

public abstract class LookupKeys {

    public static final String FIRST_KEY = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String SECOND_KEY = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String THIRD_KEY = StringDecoder.decryptBytesToString(new byte[]{});
}
