package com.alvotia.internal;

/** Runs when the app comes back to the foreground (LifecycleTracker.observers). */
public interface ForegroundListener {
    void run();
}
