package com.alvotia.internal;

public final class NoneLevelTask extends IndexedBase {
    public static final NoneLevelTask INSTANCE = new NoneLevelTask();

    public NoneLevelTask() {
        super(0);
    }
}
