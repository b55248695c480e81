/*
 * Counts activities that have started but not stopped, and reports to a single Callback after
 * every start or stop. Any nonzero count gives onActivate and zero gives onDeactivate. Only the
 * started and stopped events are used, and register hooks this into the Application.
 */
package com.telvilia.mobile.foundation.util.net;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicInteger;

public class ActivityLifecycleWatcher implements Application.ActivityLifecycleCallbacks {
    private AtomicInteger startedCount = new AtomicInteger(0);
    private Callback callback;

    public interface Callback {
        void onActivate();

        void onDeactivate();
    }

    /**
     * onActivate fires on every start, not just the first. For example, with two activities: start
     * gives 1 (activate), start gives 2 (activate), stop gives 1 (activate), stop gives 0
     * (deactivate).
     */
    private void dispatchActivation(int count) {
        // The field is copied to a local so that a concurrent setCallback cannot change it between
        // the null check and the call.
        Callback callback = this.callback;
        if (callback == null) {
            return;
        }
        if (count == 0) {
            callback.onDeactivate();
        } else {
            callback.onActivate();
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void register(Application app) {
        app.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        dispatchActivation(startedCount.incrementAndGet());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A stop without a matching start would push the count below zero. It is reset to 0 so
        // that later starts count from zero again.
        int value = startedCount.decrementAndGet();
        if (value < 0) {
            startedCount.set(0);
        }
        dispatchActivation(value);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
