package com.alvotia.internal;

import kotlin.Pair;
import kotlin.Result;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class SessionEventHandler implements CallbackSink {
    public final LocationCollector session;

    public SessionEventHandler(LocationCollector session) {
        this.session = session;
    }

    @Override
    public void onResult(final DeviceMetrics result) {
        ConditionalRunner.runIfAllowed(session, () -> applyUpdate(session, result));
    }

    public static void applyUpdate(LocationCollector collector, DeviceMetrics result) {
        String tag = LocationCollector.prefsKey;
        if (result != null) {
            if (LocationValidator.isValidLocation(result, collector.buildLocationRequest(false, true))) {
                DeviceMetrics prev = LocationCollector.loadLastLocation();
                SdkGlobals.INSTANCE.save(LocationCollector.prefsKey, result, Mode.INSTANCE);
                Function1 callback = collector.pendingCallback;
                if (callback != null) {
                    Result.Companion companion = Result.Companion;
                    DeviceMetrics best = LocationCollector.loadLastLocation();
                    callback.invoke(ResultBoxes.box(best));
                    collector.pendingCallback = null;
                    return;
                }

                Pair pair = collector.compareLocations(result, prev);
                boolean isSignificant = (Boolean) pair.component1();
                LabeledValue event = (LabeledValue) pair.component2();
                if (isSignificant && event != null) {
                    collector.logger.log(new KeyedValueWrapper(event));
                }
            }
        }
    }

    @Override
    public void onFlag(final String key, final boolean result) {
        ConditionalRunner.runIfAllowed(session, () -> applyStatus(session, key, result));
    }

    public static void applyStatus(LocationCollector collector, String key, boolean result) {
        String tag = LocationCollector.prefsKey;
        if (result) {
            boolean emittedCache = collector.saveBestLastLocation();
            if (emittedCache) {
                Function1 callback = collector.pendingCallback;
                if (callback != null) {
                    Result.Companion companion = Result.Companion;
                    DeviceMetrics best = LocationCollector.loadLastLocation();
                    callback.invoke(ResultBoxes.box(best));
                    collector.pendingCallback = null;
                    return;
                }
            }

            if (((JSONObject) collector.settings.jsonRef.get())
                .optBoolean(LocationCollector.statusEventEnabledKey, true)) {
                collector.logger.log(new KeyedValueWrapper(SystemNameSpec.instance));
            }
        }
    }
}
