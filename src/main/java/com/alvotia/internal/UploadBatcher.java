package com.alvotia.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class UploadBatcher {
    public final ThreadDispatcher dispatcher;
    public final JsonConfig prefs;
    public final HttpPayloadSender uploader;
    public final TaskHolder sessionProvider;
    public final TierSelector deviceInfo;
    public final LinkedHashMap<String, RuleSetState> pendingBatches;

    public UploadBatcher(ThreadDispatcher dispatcher, JsonConfig prefs, HttpPayloadSender uploader, TaskHolder sessionProvider, TierSelector deviceInfo) {
        this.dispatcher = dispatcher;
        this.prefs = prefs;
        this.uploader = uploader;
        this.sessionProvider = sessionProvider;
        this.deviceInfo = deviceInfo;
        this.pendingBatches = new LinkedHashMap<>();
    }

    public static final void retryBatch(UploadBatcher batcher, String batchId, List batch, RequestConfig endpoint) throws JSONException {
        batcher.acknowledge(batchId, batch, endpoint, false);
    }

    public final void enqueue(final List samples, final RequestConfig endpoint, final ChainResultListener callback) {
        this.dispatcher.post(() -> {
            startBatch(samples, callback, this, endpoint);
        });
    }

    public static final void startBatch(List samples, ChainResultListener callback, UploadBatcher batcher, RequestConfig endpoint) {
        if (!samples.isEmpty()) {
            try {
                String batchId = UUID.randomUUID().toString();
                RuleSetState state = new RuleSetState(CollectionsKt.toMutableSet(samples), new LinkedHashSet(), new LinkedHashSet(), new RuleSetConfig(callback));
                batcher.pendingBatches.put(batchId, state);
                batcher.sendBatch(batchId, endpoint);
                return;
            } catch (Throwable th) {
                if (callback != null) {
                    callback.onCertificatesReady(false, CollectionsKt.emptyList());
                }
                return;
            }
        }
        if (callback != null) {
            callback.onCertificatesReady(true, CollectionsKt.emptyList());
        }
    }

    public static final void onSendSuccess(UploadBatcher batcher, String batchId, List batch, RequestConfig endpoint, Object result) {
        batcher.dispatcher.post(() -> {
            acknowledgeSuccess(batcher, batchId, batch, endpoint);
        });
    }

    public static final void acknowledgeSuccess(UploadBatcher batcher, String batchId, List batch, RequestConfig endpoint) throws JSONException {
        batcher.acknowledge(batchId, batch, endpoint, true);
    }

    public static final void onSendFailure(UploadBatcher batcher, String batchId, List batch, RequestConfig endpoint, SdkException2 error) {
        batcher.dispatcher.post(() -> {
            retryBatch(batcher, batchId, batch, endpoint);
        });
    }

    public final void sendBatch(final String batchId, final RequestConfig endpoint) throws JSONException {
        RuleSetState state = this.pendingBatches.get(batchId);
        final List<QueuedEvent> batch;
        if (state != null) {
            List list = CollectionsKt.toMutableList(CollectionsKt.sortedWith(state.allowed, new DescendingByNComparator()));
            ArrayList arrayList = new ArrayList();
            batch = arrayList;
            int total = 0;
            // Fill the batch until its total size reaches 1 MiB
            while (!list.isEmpty()) {
                QueuedEvent event = (QueuedEvent) list.remove(0);
                arrayList.add(event);
                total += event.size();
                if (total >= 1048576) {
                    break;
                }
            }
        } else {
            batch = null;
        }
        if (batch == null) {
            return;
        }
        PackageServiceInfo info = this.sessionProvider.store.current();
        Long startTime = info != null ? info.startTime : null;
        String sessionVersionName = info != null ? info.versionName : null;
        long timestampMillis = System.currentTimeMillis();
        ArrayList events = new ArrayList(CollectionsKt.collectionSizeOrDefault(batch, 10));
        for (QueuedEvent event : batch) {
            JSONObject eventJson = event.toJson();
            JSONObject result = new JSONObject();
            Iterator<String> itKeys = eventJson.keys();
            while (itKeys.hasNext()) {
                String key = itKeys.next();
                result.put(key, eventJson.get(key));
            }
            JSONObject metadata = new JSONObject();
            if (startTime != null) {
                metadata.put(EncodedStrings5.startTimeKey, startTime.longValue());
            }
            if (sessionVersionName != null) {
                metadata.put(EncodedStrings5.versionNameKey, sessionVersionName);
            }
            metadata.put(EncodedStrings5.versionCodeKey, 70403);
            metadata.put(EncodedStrings5.timestampKey, timestampMillis);
            Iterator<String> metadataKeys = metadata.keys();
            while (metadataKeys.hasNext()) {
                String key = metadataKeys.next();
                result.put(key, metadata.get(key));
            }
            events.add(result);
        }
        JSONArrayWrapper payload = new JSONArrayWrapper(events);
        this.uploader.send(payload,
                ((JSONObject) this.prefs.current.get()).optBoolean((String) LazySingletonRegistry.retryEnabledKey.getValue(), true),
                true,
                MapsKt.mutableMapOf(TuplesKt.to((String) LazySingletonRegistry.sdkNameKey.getValue(), (String) LazySingletonRegistry.sdkNameValue.getValue()),
                        TuplesKt.to((String) LazySingletonRegistry.tierKey.getValue(), this.deviceInfo.selectTier().name.toUpperCase(Locale.US)),
                        TuplesKt.to((String) LazySingletonRegistry.batchNameKey.getValue(), endpoint.name)),
                result -> onSendSuccess(this, batchId, batch, endpoint, result),
                error -> onSendFailure(this, batchId, batch, endpoint, error));
    }

    public final void acknowledge(String batchId, List batch, RequestConfig endpoint, boolean success) throws JSONException {
        RuleSetState state = this.pendingBatches.get(batchId);
        if (state == null) {
            return;
        }
        if (success) {
            ArrayList uuids = new ArrayList(CollectionsKt.collectionSizeOrDefault(batch, 10));
            Iterator it2 = batch.iterator();
            while (it2.hasNext()) {
                uuids.add(((QueuedEvent) it2.next()).uuid);
            }
            state.added.addAll(uuids);
        } else {
            ArrayList uuids = new ArrayList(CollectionsKt.collectionSizeOrDefault(batch, 10));
            Iterator it3 = batch.iterator();
            while (it3.hasNext()) {
                uuids.add(((QueuedEvent) it3.next()).uuid);
            }
            state.removed.addAll(uuids);
        }
        state.allowed.removeAll(CollectionsKt.toSet(batch));
        if (state.allowed.isEmpty()) {
            state.config.invoke(!state.added.isEmpty(), CollectionsKt.toList(state.added));
            this.pendingBatches.remove(batchId);
            return;
        }
        sendBatch(batchId, endpoint);
    }
}
