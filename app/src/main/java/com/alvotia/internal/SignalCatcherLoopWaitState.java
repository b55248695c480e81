package com.alvotia.internal;

public final class SignalCatcherLoopWaitState extends TaggedEnum {
    public static final SignalCatcherLoopWaitState instance = new SignalCatcherLoopWaitState();

    public SignalCatcherLoopWaitState() {
        super("WaitingInMainSignalCatcherLoop");
    }
}
