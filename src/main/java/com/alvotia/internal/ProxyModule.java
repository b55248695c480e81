package com.alvotia.internal;

public final class ProxyModule implements ComponentFactory2 {

    public final DisplayInfoProvider2 proxySource;

    public final JsonCodec2 proxyCodec;

    public ProxyModule(DisplayInfoProvider displaySource) {
        super();
        this.proxySource = new DisplayInfoProvider2(displaySource);
        this.proxyCodec = new JsonCodec2(PayloadProcessorFunction.INSTANCE, JsonToRecordMapper.INSTANCE);
    }

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public final JsonConverter getDescriptor() {
        return this.proxyCodec;
    }

    @Override
    public final DataSource2 getCore() {
        return this.proxySource;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
