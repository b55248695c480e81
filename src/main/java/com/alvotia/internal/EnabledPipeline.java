package com.alvotia.internal;

public final class EnabledPipeline implements ComponentFactory2 {
    public final OneShotResult source;
    public final JsonCodec2 chain;
    public final AlwaysEqualComparator collector;

    public EnabledPipeline(OneShotResult source) {
        super();
        this.source = source;
        this.chain = new JsonCodec2(PayloadEncodeAction.INSTANCE, GgaJsonParser.INSTANCE);
        this.collector = new AlwaysEqualComparator();
    }

    @Override
    public final Matcher2 createSink() {
        return this.collector;
    }

    @Override
    public final JsonConverter getDescriptor() {
        return this.chain;
    }

    @Override
    public final DataSource2 getCore() {
        return this.source;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
