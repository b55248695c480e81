package com.alvotia.internal;

public final class FiveValue extends PacketTypeEntry {
    public static final FiveValue INSTANCE = new FiveValue();
    public FiveValue() {
        super(5);
    }
}
