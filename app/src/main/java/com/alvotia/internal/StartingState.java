package com.alvotia.internal;

public final class StartingState extends TaggedEnum {
    public static final StartingState STARTING = new StartingState();

    public StartingState() {
        super("Starting");
    }
}
