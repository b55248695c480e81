package com.alvotia.internal;

public final class MotionCollectorSet implements ComponentFactory2 {
    public final PendingResultTask motionSource;
    public final JsonCodec2 motionCache;
    public final AlwaysEqualComparator motionSink;

    public MotionCollectorSet(PendingResultTask streamConfig) {
        this.motionSource = streamConfig;
        this.motionCache = new JsonCodec2(MotionSerializer.instance, JsonToMotionParser.instance);
        this.motionSink = new AlwaysEqualComparator();
    }

    @Override
    public DataSource2 getCore() {
        return this.motionSource;
    }

    @Override
    public JsonConverter getDescriptor() {
        return this.motionCache;
    }

    @Override
    public Matcher2 createSink() {
        return this.motionSink;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
