/*
 * Tracks the process-wide foreground/background state from an ActivityLifecycleWatcher and passes
 * changes to static listeners. The first getInstance or initInstance call creates the singleton,
 * registers the watcher on the Application, and routes its callbacks into setState. Later calls
 * return the same instance and ignore their arguments. The state starts as BACKGROUND, and
 * listeners hear only actual changes.
 */
package com.telvilia.mobile.foundation.util.net;

import android.app.Application;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class ApplicationStatus {
    public static final int FOREGROUND = 0;
    public static final int BACKGROUND = 1;

    @IntDef({FOREGROUND, BACKGROUND})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApplicationState {
    }

    public interface ApplicationStateListener {
        void onApplicationStateChange(@ApplicationState int newState);
    }

    private static volatile ApplicationStatus instance;
    /**
     * The list is a static ArrayList, so listeners added before the singleton exists are still
     * notified once it does.
     */
    private static final List<ApplicationStateListener> listeners = new ArrayList<>();
    @ApplicationState
    private int state = BACKGROUND;

    private ApplicationStatus() {
    }

    public static ApplicationStatus getInstance(@NonNull Application application) {
        return initInstance(application, new ActivityLifecycleWatcher());
    }

    /**
     * Uses double-checked locking on the volatile instance. The supplied watcher is attached only
     * when this call creates the instance.
     */
    public static ApplicationStatus initInstance(@NonNull Application application, @NonNull ActivityLifecycleWatcher watcher) {
        if (instance == null) {
            synchronized (ApplicationStatus.class) {
                if (instance == null) {
                    instance = new ApplicationStatus();
                    instance.attachWatcher(application, watcher);
                }
            }
        }
        return instance;
    }

    private void setState(@ApplicationState int newState) {
        // Returning early on an equal state means the watcher's repeated onActivate calls notify
        // nobody while the app stays in the foreground.
        if (state == newState) {
            return;
        }
        state = newState;
        for (ApplicationStateListener listener : listeners) {
            listener.onApplicationStateChange(newState);
        }
    }

    public static void addListener(@NonNull ApplicationStateListener listener) {
        listeners.add(listener);
    }

    private void attachWatcher(@NonNull Application application, @NonNull ActivityLifecycleWatcher watcher) {
        watcher.register(application);
        watcher.setCallback(new ActivityLifecycleWatcher.Callback() {
            @Override
            public void onActivate() {
                setState(FOREGROUND);
            }

            @Override
            public void onDeactivate() {
                setState(BACKGROUND);
            }
        });
    }

    public static void removeListener(@NonNull ApplicationStateListener listener) {
        listeners.remove(listener);
    }
}
