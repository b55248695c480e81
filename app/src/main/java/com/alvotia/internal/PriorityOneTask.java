package com.alvotia.internal;

public final class PriorityOneTask extends IndexedBase {
    public static final PriorityOneTask INSTANCE = new PriorityOneTask();

    public PriorityOneTask() {
        super(1);
    }
}
