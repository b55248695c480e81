package com.alvotia.internal;

public final class UnknownVersion extends TaggedEnum {
    public static final UnknownVersion INSTANCE = new UnknownVersion();
    public UnknownVersion() {
        super("Unknown");
    }
}
