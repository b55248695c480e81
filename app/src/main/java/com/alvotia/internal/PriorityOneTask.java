package com.alvotia.internal;

public final class PriorityOneTask extends CollectionMode {
    public static final PriorityOneTask INSTANCE = new PriorityOneTask();

    public PriorityOneTask() {
        super(1);
    }
}
