package com.alvotia.internal;

public interface Matcher2 {
    public abstract boolean matches(Object obj, Object obj2);
}
