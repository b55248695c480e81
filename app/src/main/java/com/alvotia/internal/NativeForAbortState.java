package com.alvotia.internal;

public final class NativeForAbortState extends TaggedEnum {
    public static final NativeForAbortState instance = new NativeForAbortState();

    public NativeForAbortState() {
        super("NativeForAbort");
    }
}
