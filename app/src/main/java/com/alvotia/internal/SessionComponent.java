package com.alvotia.internal;

import androidx.annotation.NonNull;

public final class SessionComponent implements SessionFactory {
    @NonNull
    public final ParcelCollector store;
    @NonNull
    public final JsonCodec2 policy;

    public SessionComponent(@NonNull ProviderHolder value) {
        this.store = new ParcelCollector(value);
        this.policy = new JsonCodec2(MetadataJsonMapper.INSTANCE, StringPairJsonParser.INSTANCE);
    }

    @NonNull
    @Override
    public final JsonConverter getPolicy() {
        return this.policy;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @NonNull
    @Override
    public final DataSource2 getStore() {
        return this.store;
    }

    @NonNull
    @Override
    public final Recorder2 createSession() {
        return new NotEqualPredicate();
    }
}
