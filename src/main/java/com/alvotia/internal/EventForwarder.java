package com.alvotia.internal;

public final class EventForwarder implements DataCallback {
    public final EventBus target;

    public EventForwarder(EventBus target) {
        this.target = target;
    }

    @Override // com.alvotia.internal.DataCallback
    public final void onData(JsonConfig config) {
        this.target.post(new KeyedValueWrapper(DefaultLabel.INSTANCE));
    }
}
