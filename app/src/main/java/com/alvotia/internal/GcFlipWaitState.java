package com.alvotia.internal;

public final class GcFlipWaitState extends TaggedEnum {
    public static final GcFlipWaitState instance = new GcFlipWaitState();

    public GcFlipWaitState() {
        super("WaitingForGcThreadFlip");
    }
}
