package com.alvotia.internal;

public final class RunnableType extends TaggedEnum {
    public static final RunnableType INSTANCE = new RunnableType();

    public RunnableType() {
        super("Runnable");
    }
}
