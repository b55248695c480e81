package com.alvotia.internal;

public final class GcWaitState extends TaggedEnum {
    public static final GcWaitState INSTANCE = new GcWaitState();

    public GcWaitState() {
        super("WaitingPerformingGc");
    }
}
