/*
 * Builds HandlerThreads and starts them before returning, so a caller can take each thread's
 * Looper at once.
 */
package com.alvotia.internal;

import android.os.HandlerThread;

/** Starts the SDK's handler threads (BackgroundThreads' pool, ThreadDispatcher's dedicated threads). */
public final class HandlerThreadFactory {

    public static HandlerThread create(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return thread;
    }

    /**
     * Every thread made here takes the class's simple name, so these threads cannot be told apart
     * by name. An uncaught exception on one goes to the given handler, not to the default.
     */
    public static HandlerThread createThread(Thread.UncaughtExceptionHandler uncaughtHandler) {
        HandlerThread thread = new HandlerThread(HandlerThreadFactory.class.getSimpleName());
        thread.setUncaughtExceptionHandler(uncaughtHandler);
        thread.start();
        return thread;
    }
}
