package com.alvotia.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicFlagPair implements JsonRunnable {
    public final AtomicBoolean completed;
    public final AtomicBoolean pending;
    public final Runnable task;

    public AtomicFlagPair(Runnable task) {
        this.task = task;
        this.pending = new AtomicBoolean(true);
        this.completed = new AtomicBoolean(false);
    }

    @Override // com.alvotia.internal.JsonRunnable
    public final void run() {
        if (this.pending.get()) {
            this.task.run();
            this.completed.compareAndSet(false, true);
        }
    }
}
