package com.alvotia.internal;

import androidx.annotation.NonNull;

public final class SessionComponent implements ComponentFactory2 {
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
    public final JsonConverter getDescriptor() {
        return this.policy;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @NonNull
    @Override
    public final DataSource2 getCore() {
        return this.store;
    }

    @NonNull
    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }
}
