package com.alvotia.internal;

public final class SessionPipeline implements ComponentFactory2 {
    public final DeferredCollector2 sessionStore;
    public final IntegerStringConverter metrics;


    public SessionPipeline(ThreadDispatcher dispatcher, EventHistoryStore eventStore) {
        super();
        this.sessionStore = new DeferredCollector2(dispatcher, eventStore);
        this.metrics = new IntegerStringConverter();
    }

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public final JsonConverter getDescriptor() {
        return this.metrics;
    }

    @Override
    public final DataSource2 getCore() {
        return this.sessionStore;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
