package com.alvotia.internal;

public final class WaitingForDebuggerSuspension extends TaggedEnum {
    public static final WaitingForDebuggerSuspension INSTANCE = new WaitingForDebuggerSuspension();

    public WaitingForDebuggerSuspension() {
        super("WaitingForDebuggerSuspension");
    }
}
