/*
 * Data source that takes a snapshot of the list pair held by ConfigStore, resets the stored copy
 * to an empty ListPair and reports the snapshot under its lazily resolved name. trim first caps
 * each list at a limit taken from the JsonConfig. Success or failure reaches the callback as a
 * kotlin Result through ResultDispatcher.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

public final class BoundedListCollector implements DataSource2 {

    public static final String limitKey = (String) LazySingletonRegistry.limitKeyLazy.getValue();
    public final JsonConfig source;
    public final Lazy lazyName;


    public BoundedListCollector(JsonConfig bool) {
        this.source = bool;
        this.lazyName = LazyKt.lazy(SupportedProviders.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) this.lazyName.getValue();
    }

    @Override
    public final void collect(BatchSubscriber requestContext,
            ResultCollectorLambda callback2) {
        Object constructor_imp;
        try {
            Result.Companion companion = Result.Companion;
            ListPair snapshot;
            // Loading and overwriting happen under ConfigStore.lock, so other code holding the
            // lock cannot add entries between the read and the reset, where they would be lost.
            synchronized (ConfigStore.lock) {
                ListPair longListWithExtra = ConfigStore
                        .loadConfig();
                snapshot = new ListPair(longListWithExtra.items, longListWithExtra.extras);
                ListPair longListWithExtra2 = new ListPair();
                PrefsEditor prefsEditor = SdkGlobals.persistentStringCache;
                prefsEditor.putJson(ConfigStore.configKey, longListWithExtra2,
                        ElementMapper.INSTANCE);
            }
            constructor_imp = (
                    new AttributeEntry2((String) this.lazyName.getValue(), trim(snapshot)));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            // createFailure wraps the exception, so the callback gets a failed Result instead of
            // collect throwing.
            constructor_imp = ResultKt.createFailure(th);
        }

        ResultDispatcher.dispatch(constructor_imp, callback2);
        Unit unit = Unit.INSTANCE;
    }

    public final ListPair trim(ListPair longListWithExtra) {
        int optInt = ((JSONObject) this.source.jsonRef.get())
                .optInt(limitKey, 100);
        if (longListWithExtra.items.size() <= optInt && longListWithExtra.extras.size() <= optInt) {
            return longListWithExtra;
        }
        return new ListPair(CollectionsKt.takeLast(longListWithExtra.items, optInt),
                CollectionsKt.takeLast(longListWithExtra.extras, optInt));
    }
}
