package com.alvotia.internal;

public abstract class HashCombiner {
    public static int combineHash(int initialValue, int value, int multiplier) {
        int newHash = value + initialValue;
        int hash = Integer.hashCode(newHash);
        return hash * multiplier;
    }
}
