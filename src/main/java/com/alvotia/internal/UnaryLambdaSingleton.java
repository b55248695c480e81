package com.alvotia.internal;

public final class UnaryLambdaSingleton extends CodedValue {
    public static final UnaryLambdaSingleton INSTANCE = new UnaryLambdaSingleton();

    public UnaryLambdaSingleton() {
        super(1);
    }
}
