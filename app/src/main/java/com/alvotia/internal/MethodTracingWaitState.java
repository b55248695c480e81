package com.alvotia.internal;

public final class MethodTracingWaitState extends TaggedEnum {
    public static final MethodTracingWaitState INSTANCE = new MethodTracingWaitState();

    public MethodTracingWaitState() {
        super("WaitingForMethodTracingStart");
    }
}
