package com.alvotia.internal;

public final class DefaultStorageModule implements ComponentFactory2 {
    public final SequenceCollector sender = new SequenceCollector();
    public final IntegerStringConverter storage = new IntegerStringConverter();

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final DataSource2 getCore() {
        return this.sender;
    }

    @Override
    public final JsonConverter getDescriptor() {
        return this.storage;
    }

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

}
