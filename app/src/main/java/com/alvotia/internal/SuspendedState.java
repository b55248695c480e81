package com.alvotia.internal;

public final class SuspendedState extends TaggedEnum {
    public static final SuspendedState INSTANCE = new SuspendedState();

    public SuspendedState() {
        super("Suspended");
    }
}
