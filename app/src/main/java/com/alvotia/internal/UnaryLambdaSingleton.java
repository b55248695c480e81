package com.alvotia.internal;

public final class UnaryLambdaSingleton extends PacketTypeEntry {
    public static final UnaryLambdaSingleton INSTANCE = new UnaryLambdaSingleton();

    public UnaryLambdaSingleton() {
        super(1);
    }
}
