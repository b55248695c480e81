package com.alvotia.internal;

public abstract class HashCombiner2 {
    public static int combineHash(String name, int version, int multiplier) {
        return (name.hashCode() + version) * multiplier;
    }
}
