package com.alvotia.internal;

public final class DebuggerLoopWaitState extends TaggedEnum {
    public static final DebuggerLoopWaitState instance = new DebuggerLoopWaitState();

    public DebuggerLoopWaitState() {
        super("WaitingInMainDebuggerLoop");
    }
}
