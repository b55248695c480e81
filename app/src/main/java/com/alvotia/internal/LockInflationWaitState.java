package com.alvotia.internal;

public final class LockInflationWaitState extends TaggedEnum {
    public static final LockInflationWaitState INSTANCE = new LockInflationWaitState();

    public LockInflationWaitState() {
        super("WaitingForLockInflation");
    }
}
