package com.alvotia.internal;

public final class WaitingForJniOnLoadState extends TaggedEnum {
    public static final WaitingForJniOnLoadState instance = new WaitingForJniOnLoadState();

    public WaitingForJniOnLoadState() {
        super("WaitingForJniOnLoad");
    }

}
