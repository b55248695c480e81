/*
 * Process-wide registry that keeps one HandleBarCallback per activity, keyed by the value from
 * getActivityHashCode. setCallbackForContext stores a callback only after registerObserver finds a
 * FragmentActivity behind the context and attaches a HandleBarPoolObserver to its lifecycle. get
 * and getCallbackForContext read the same map, and both remove methods clear the callback and
 * observer maps for a key. The maps are static, so every caller shares them through INSTANCE.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.util;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarCallback;
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class HandleBarPool {

    @NotNull
    public static final HandleBarPool INSTANCE = new HandleBarPool();
    private static final Map<Integer, HandleBarCallback> callbacks = new LinkedHashMap<>();
    /**
     * Held weakly, so a cleared reference counts as missing and registerObserver builds a
     * replacement observer.
     */
    private static final Map<Integer, WeakReference<HandleBarPoolObserver>> observers = new LinkedHashMap<>();

    private HandleBarPool() {
    }

    // Registers one lifecycle observer per activity; returns false when the context has no FragmentActivity.
    private final boolean registerObserver(Context context) {
        ComponentActivity componentActivity;
        Activity activity = ContextExtensionKt.getActivity(context);
        if (activity instanceof FragmentActivity) {
            componentActivity = (FragmentActivity) activity;
        } else {
            componentActivity = null;
        }
        if (componentActivity == null) {
            return false;
        }
        int activityHashCode = com.telvilia.mobile.domain.sdp.presentation.view.util.ContextExtensionKt.getActivityHashCode(componentActivity);
        Map<Integer, WeakReference<HandleBarPoolObserver>> map = HandleBarPool.observers;
        WeakReference<HandleBarPoolObserver> weakReference = map.get(Integer.valueOf(activityHashCode));
        // A new observer is created only when there is no entry or its referent was collected; a
        // live one is reused, so repeated calls for one activity add a single observer.
        if ((weakReference != null ? weakReference.get() : null) == null) {
            HandleBarPoolObserver handleBarPoolObserver = new HandleBarPoolObserver(componentActivity);
            map.put(Integer.valueOf(activityHashCode), new WeakReference<>(handleBarPoolObserver));
            componentActivity.getLifecycle().addObserver(handleBarPoolObserver);
        }
        return true;
    }

    public final void removeCallback(int id) {
        // Only map entries are dropped; no observer is taken off a lifecycle here, so a later
        // setCallbackForContext for the same activity adds a new one.
        callbacks.remove(Integer.valueOf(id));
        observers.remove(Integer.valueOf(id));
    }

    public final void removeCallbackForContext(Context context) {
        removeCallback(com.telvilia.mobile.domain.sdp.presentation.view.util.ContextExtensionKt.getActivityHashCode(context));
    }

    public final HandleBarCallback get(int id) {
        return callbacks.get(Integer.valueOf(id));
    }

    public final HandleBarCallback getCallbackForContext(Context context) {
        return get(com.telvilia.mobile.domain.sdp.presentation.view.util.ContextExtensionKt.getActivityHashCode(context));
    }

    public final void setCallbackForContext(Context context, HandleBarCallback callback) {
        int activityHashCode = com.telvilia.mobile.domain.sdp.presentation.view.util.ContextExtensionKt.getActivityHashCode(context);
        // Example: for a context with no FragmentActivity behind it, registerObserver returns
        // false and any callback already stored under that hash is removed rather than replaced.
        if (callback != null) {
            if (INSTANCE.registerObserver(context)) {
                callbacks.put(Integer.valueOf(activityHashCode), callback);
                return;
            } else {
                callbacks.remove(Integer.valueOf(activityHashCode));
                return;
            }
        }
        // A null callback also clears the entry.
        callbacks.remove(Integer.valueOf(activityHashCode));
    }
}
