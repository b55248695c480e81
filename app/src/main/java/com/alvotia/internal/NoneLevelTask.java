package com.alvotia.internal;

public final class NoneLevelTask extends CollectionMode {
    public static final NoneLevelTask INSTANCE = new NoneLevelTask();

    public NoneLevelTask() {
        super(0);
    }
}
