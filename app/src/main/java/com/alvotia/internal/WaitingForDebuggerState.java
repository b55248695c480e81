package com.alvotia.internal;

public final class WaitingForDebuggerState extends TaggedEnum {

    public static final WaitingForDebuggerState instance = new WaitingForDebuggerState();

    public WaitingForDebuggerState() {
        super("WaitingForDebuggerToAttach");
    }
}
