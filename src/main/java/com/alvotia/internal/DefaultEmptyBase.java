package com.alvotia.internal;

public final class DefaultEmptyBase extends EmptyBase {

    public static final DefaultEmptyBase instance = new DefaultEmptyBase();
}
