package com.alvotia.internal;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ConsentRequestBuilder {
    public final UploadBatcher store;
    public static final String TAG = (String) LazySingletonRegistry.tag.getValue();

    public ConsentRequestBuilder(UploadBatcher store) {
        this.store = store;
    }

    public static final void notifyCallback(BooleanCallback booleanCallback, boolean z, List list) {
        if (booleanCallback != null) {
            booleanCallback.onChanged(z);
        }
    }

    public final void submit(List<EventPayload> eventPayload, LabeledBase key, BooleanCallback listener) {
        List<EventPayload> list = eventPayload;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (EventPayload payload : list) {
            arrayList.add(new EventPayload3(TAG, EventJson.toJson(payload), payload.timestamp, payload.sessionId));
        }
        this.store.enqueue(arrayList, key, (success, payloads) -> notifyCallback(listener, success, payloads));
    }
}
