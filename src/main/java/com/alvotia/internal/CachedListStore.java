/*
 * Persists a growing list of longs as JSON in SdkGlobals.persistentStringCache under storageKey,
 * posting every read and append to the given ThreadDispatcher. append adds one value to the stored
 * list. read hands the whole list to the forwarder and clears the entry, so a value is removed
 * from storage once it has been read.
 */
package com.alvotia.internal;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CachedListStore {
    public final ThreadDispatcher executor;
    public static final String storageKey = (String) LazySingletonRegistry.storageKeyLazy.getValue();

    public CachedListStore(ThreadDispatcher threadDispatcher) {
        this.executor = threadDispatcher;
    }

    public final void read(ResultForwarder2 resultForwarder2) {
        this.executor.post(() -> readAndClear(this, resultForwarder2));
    }

    public static final void readAndClear(CachedListStore cachedListStore,
            Function1 resultForwarder2) {

        PrefsEditor sharedPreferencesStore = SdkGlobals.persistentStringCache;
        String str = storageKey;

        ListHolder longsJsonWrapper = (ListHolder) sharedPreferencesStore.getJson(ListTypeKey.instance, str);
        // The entry is cleared before the forwarder runs. The forwarder gets null when nothing was
        // stored.
        sharedPreferencesStore.putJson(str, null, LongListToJson.INSTANCE);
        resultForwarder2.invoke(longsJsonWrapper != null ? longsJsonWrapper.items : null);
    }

    public final void append(long j) {
        this.executor.post(() -> appendValue(this, j));
    }

    public static final void appendValue(CachedListStore cachedListStore, long j) {

        PrefsEditor sharedPreferencesStore = SdkGlobals.persistentStringCache;
        String str = storageKey;

        ListHolder longsJsonWrapper = (ListHolder) sharedPreferencesStore.getJson(ListTypeKey.instance, str);
        List long0 = new ArrayList();
        if (longsJsonWrapper != null) {
            List<Long> list = longsJsonWrapper.items;
            // A fresh list is used when the stored wrapper or its list is null. Otherwise the
            // stored list is copied into a mutable one, so the new value can be added without
            // changing the list read from storage.
            if (list == null || (long0 = CollectionsKt.toMutableList(list)) == null) {
                long0 = new ArrayList();
            }
        }
        long0.add(Long.valueOf(j));
        sharedPreferencesStore.putJson(str, new ListHolder(long0), LongListToJson.INSTANCE);
    }
}
