/*
 * Keeps process-wide status in static fields: a connection state derived from whether a pending
 * request is set, and a single registration of activity lifecycle callbacks. refreshState
 * recomputes the state from pendingRequest, and scheduleRefresh clears the request and reruns
 * refreshState after ten seconds on a ThreadDispatcher. Registration takes effect only if the
 * application context of the given Context is an Application.
 */
package com.alvotia.internal;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Static state only. The state is ProfileKey while a request is pending, otherwise
 * DefaultTagSource.
 */
public abstract class LifecycleTracker {
    /**
     * Ten seconds, which is 10000 ms.
     */
    public static final long TIMEOUT_MS = TimeUnit.SECONDS.toMillis(10L);
    public static final AtomicReference state = new AtomicReference<>(DefaultTagSource.INSTANCE);
    public static final AtomicReference pendingRequest = new AtomicReference<>();
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
    public static final CopyOnWriteArraySet observers = new CopyOnWriteArraySet<>();
    public static final ActivityTracker lifecycleCallbacks = new ActivityTracker();

    public static final void refreshState() {
        // pendingRequest is read when this runs, so the state reflects whatever request is set at
        // that moment.
        final ConnectionState state = pendingRequest.get() != null ? ProfileKey.INSTANCE : DefaultTagSource.INSTANCE;
        LifecycleTracker.state.set(state);
    }

    public static void registerLifecycleCallbacks(final Context context) {
        // compareAndSet lets only the first caller register, even across threads, and later calls
        // do nothing.
        if (initialized.compareAndSet(false, true)) {
            final Context applicationContext = context.getApplicationContext();
            final Application application;
            if (applicationContext instanceof Application) {
                application = (Application) applicationContext;
            } else {
                application = null;
            }
            // If the application context is not an Application, nothing is registered, yet
            // initialized stays true, so later calls do not try again.
            if (application != null) {
                application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            }
        }
    }

    public static void scheduleRefresh() {
        // Clearing first means the delayed refresh yields DefaultTagSource unless a new request is set
        // within the 10 s.
        pendingRequest.set(null);
        // Recomputes the state once the timeout has passed.
        new ThreadDispatcher(DispatchMode.DEFAULT, true).postDelayed(TIMEOUT_MS, LifecycleTracker::refreshState);
    }
}
