/*
 * Keeps one object per class for each Activity, built by a factory map keyed by Class.
 * activityScopes maps an activity's hashCode to a list of pairs, each a weak activity reference
 * with its own map from class name to object. A list is needed because two activities can share a
 * hash code. The first lookup for an activity registers an ON_DESTROY observer, which disposes
 * that activity's objects and drops its pair.
 */
package com.telvilia.mobile.common.module.provider;

import android.app.Activity;

import androidx.core.util.Pair;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ActivityScopeProviderImpl implements ActivityScopeProvider {
    private final Map activityScopes = new HashMap();
    /**
     * Access-ordered map keyed by activity hashCode string that evicts the least recently accessed
     * key once its size exceeds 3. For example, caching for A, B and C and then D evicts A, unless
     * A was read since. onDestroy never touches this map.
     */
    private final Map cachedScopes = new LinkedHashMap(3, 0.75F, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry eldest) {
            return this.size() > 3;
        }
    };
    /**
     * Class-to-Factory map. A type with no entry yields null, and getOrNew then throws
     * NullPointerException.
     */
    Map factories;

    public ActivityScopeProviderImpl(Map factories) {
        this.factories = factories;
    }

    private void observeActivityLifecycle(Activity activity) {
        // The weak reference keeps the observer from holding the activity in memory. If the
        // activity is already collected, the handler returns early.
        final WeakReference activityRef = new WeakReference(activity);
        ((LifecycleOwner) activity).getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                Activity activity = (Activity) activityRef.get();
                if (activity == null) {
                    return;
                }
                Integer activityHashCode = activity.hashCode();

                List list = (List) activityScopes.get(activityHashCode);
                if (list == null) {
                    return;
                }

                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Pair pair = (Pair) it.next();

                    // pair.first가 local 변수가 아니라 이전에 쓴 값일 수 있기 때문에 activity의 hashCode를 이용합니다.
                    // 그래서 값이 같아도 다른 activity일 수 있습니다.
                    if ((pair.first != null && ((WeakReference) pair.first).get() != null && ((WeakReference) pair.first).get() != activity) == false) {
                        // A cleared reference is reported to the error collector before its
                        // objects are disposed.
                        if (pair.first == null || ((WeakReference) pair.first).get() == null) {
                            ErrorCollectorFacadeObject.INSTANCE.startActionCrashlyticsCollect(new Exception("Unexpected removed activity"));
                        }

                        // dispose scopes
                        if (pair.second != null) {
                            Iterator it2 = ((Map) pair.second).entrySet().iterator();

                            while (it2.hasNext()) {
                                Map.Entry entry = (Map.Entry) it2.next();

                                // Only values implementing Disposable get onDispose; the others
                                // are dropped along with the pair.
                                if (entry.getValue() instanceof ActivityScopeProvider.Disposable) {
                                    ((ActivityScopeProvider.Disposable) entry.getValue()).onDispose();
                                }
                            }
                        }

                        it.remove();
                    }
                }

                // Removing the emptied list stops keys of destroyed activities from piling up.
                if (list.isEmpty()) {
                    activityScopes.remove(activityHashCode);
                }
            }
        });
    }

    @Override
    @Nullable
    public Object getCached(@NotNull String cache, @NotNull Class type) {
        // cache is the hashCode string used when storing. A missing key or type returns null, and
        // the read also refreshes that key's recency.
        Map extras = (Map) this.cachedScopes.get(cache);
        return extras != null ? extras.get(type.getName()) : null;
    }

    @Override
    public Object getOrNew(Activity activity, Class type) {
        return this.getOrNew(activity, type, false);
    }

    @Override
    public Object getOrNew(Activity activity, Class type, boolean cached) {
        // A null activity, or one without a lifecycle, gets a fresh instance on every call, and
        // nothing is stored.
        if (activity instanceof LifecycleOwner == false) {
            return ((ActivityScopeProvider.Factory) this.factories.get(type)).newInstance(activity);
        } else {
            Integer activityHashCode = activity.hashCode();
            List list = (List) this.activityScopes.get(activityHashCode);
            if (list == null) {
                list = new LinkedList();
                this.activityScopes.put(activityHashCode, list);
            }

            Iterator it = list.iterator();
            Map activityExtras = null;
            Object scopedObject = null;

            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                // pair.first가 local 변수가 아니라 이전에 쓴 값일 수 있기 때문에 activity의 hashCode를 이용합니다.
                // 그래서 값이 같아도 다른 activity일 수 있습니다.
                if (pair.first != null && ((WeakReference) pair.first).get() == activity) {
                    activityExtras = (Map) pair.second;
                    break;
                }
            }

            if (activityExtras == null) {
                // The observer is added only when a new pair is created, so each activity gets one
                // ON_DESTROY handler.
                this.observeActivityLifecycle(activity);
                activityExtras = new HashMap();
                list.add(new Pair(new WeakReference(activity), activityExtras));
            }

            // Objects are keyed by class name, so a repeat call for the same activity and type
            // returns the first instance.
            scopedObject = activityExtras.get(type.getName());
            if (scopedObject == null) {
                scopedObject = ((ActivityScopeProvider.Factory) this.factories.get(type)).newInstance(activity);
                activityExtras.put(type.getName(), scopedObject);

                if (cached) {
                    // Cached objects must not be Disposable; requesting one with cached set throws
                    // IllegalArgumentException.
                    if (scopedObject instanceof Disposable) {
                        throw new IllegalArgumentException("Disposable can not be cached");
                    }
                    // For example, a hash code of 12345 becomes the key "12345", which is the
                    // string getCached expects.
                    String cache = activityHashCode.toString();
                    Map cachedExtras = (Map) this.cachedScopes.get(cache);
                    if (cachedExtras == null) {
                        cachedExtras = new HashMap();
                        this.cachedScopes.put(cache, cachedExtras);
                    }
                    cachedExtras.put(type.getName(), scopedObject);
                }
            }

            return scopedObject;
        }
    }
}
