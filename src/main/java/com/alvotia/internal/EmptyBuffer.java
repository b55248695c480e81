package com.alvotia.internal;

public final class EmptyBuffer extends CodedValue {
    public static final EmptyBuffer INSTANCE = new EmptyBuffer();

    public EmptyBuffer() {
        super(0);
    }
}
