package com.alvotia.internal;

public final class LocationCollectorSet implements ComponentFactory2 {
    public final TimedLocationRequest locationCollector;
    public final SessionCodec locationCache;
    public final SignalSimilarityMatcher locationSink;

    public LocationCollectorSet(JsonConfig config, ThreadDispatcher executor, CheckPointsController buffer,
                                FeatureFlag2 eventDispatcher, SignalSimilarity similarityEvaluator) {
        this.locationCollector = new TimedLocationRequest(config, executor, buffer, eventDispatcher);
        this.locationCache = new SessionCodec(RequestTransformAction.INSTANCE, SessionJsonMapper.INSTANCE, (String) LazyKeys.sessionKey.getValue());
        this.locationSink = new SignalSimilarityMatcher(similarityEvaluator);
    }

    @Override
    public DataSource2 getCore() {
        return this.locationCollector;
    }

    @Override
    public JsonConverter getDescriptor() {
        return this.locationCache;
    }

    @Override
    public Matcher2 createSink() {
        return this.locationSink;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
