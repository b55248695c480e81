/*
 * Supplies recent items from a RecentItemsStore, trimmed to a limit read from the JSON config.
 * collect refreshes the store's cache when stale and takes at most n items from the snapshot. It
 * wraps them with the snapshot's flag in a NamedItemsProperty and dispatches either that or a
 * failed Result to the callback.
 */
package com.alvotia.internal;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.ranges.RangesKt;

import org.json.JSONObject;

public final class RecentItemsFetcher implements DataSource2 {
    public static final String LIMIT_KEY = (String) LazySingletonRegistry.recentItemsLimitKey.getValue();
    public final JsonConfig settings;
    public final RecentItemsStore store;
    public final Lazy nameLazy;

    public RecentItemsFetcher(JsonConfig settings, RecentItemsStore store) {
        this.settings = settings;
        this.store = store;
        this.nameLazy = LazyKt.lazy(ConstantStringSupplier1.INSTANCE);
    }

    @Override
    public String getName() {
        return (String) this.nameLazy.getValue();
    }

    @Override
    public void collect(BatchSubscriber batchSubscriber, ResultCollectorLambda onResult) {
        Object result;
        ItemsFlagPair recentSnapshot;
        try {
            // The limit defaults to 5 when the key is absent.
            int n = ((JSONObject) this.settings.jsonRef.get()).optInt(LIMIT_KEY, 5);
            NamedItemsProperty named;
            // A limit of zero or below yields a property holding a null pair, and the store is
            // never touched.
            if (n <= 0) {
                named = new NamedItemsProperty(getName(), null);
            } else {
                RecentItemsStore recentItemsStore = this.store;
                try {
                    // Refresh the cached snapshot when needed before reading it
                    if (recentItemsStore.cache.isStale()) {
                        recentItemsStore.cache.update(recentItemsStore.load());
                    }
                    recentSnapshot = (ItemsFlagPair) recentItemsStore.cache.value;
                } catch (Throwable unused) {
                    recentSnapshot = null;
                }
                List items = recentSnapshot != null ? recentSnapshot.items : null;
                // With n = 5, a 3-item list gives subList(0, 3) and an 8-item list gives its first
                // 5; the sublist is a view of the snapshot list.
                named = new NamedItemsProperty(getName(), new ItemsFlagPair(items != null ? items.subList(0, RangesKt.coerceAtMost(n, items.size())) : null, recentSnapshot != null ? recentSnapshot.enabled : null));
            }
            result = named;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        ResultDispatcher.dispatch(result, onResult);
    }
}
