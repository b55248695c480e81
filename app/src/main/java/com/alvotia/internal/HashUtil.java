/*
 * Folds a long into a running int hash as (prev + hash(value)) * factor, wrapping on overflow.
 */
package com.alvotia.internal;

public abstract class HashUtil {
    public static int combineHash(long value, int prevHash, int koeff) {
        return (prevHash + Long.hashCode(value)) * koeff;
    }
}
