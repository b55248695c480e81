package com.alvotia.internal;

import java.util.concurrent.Executor;

public abstract class ExecutorHelper {
    public static Executor executorFor(ThreadDispatcher dispatcher) {
        return runnable -> execute(dispatcher, runnable);
    }

    public static final void execute(ThreadDispatcher executor, final Runnable runnable) {
        if (runnable != null) {
            executor.post(() -> run(runnable));
        }
    }

    public static final void run(Runnable runnable) {
        runnable.run();
    }
}
