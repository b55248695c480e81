package com.alvotia.internal;

public final class ReportingComponent implements ComponentFactory2 {
    public final DeviceIdCollector transport;
    public final NamedPipeline eventSink;
    public final ListDifferenceComparator session;

    public ReportingComponent(SignatureDiffCollector deviceIdProvider) {
        this.transport = new DeviceIdCollector(deviceIdProvider);
        this.eventSink = new NamedPipeline(EventJsonMapper.INSTANCE, ThreeStringJsonParser.INSTANCE, (String) LazySingletonRegistry.accountName.getValue());
        this.session = new ListDifferenceComparator();
    }

    @Override
    public final Matcher2 createSink() {
        return this.session;
    }

    @Override
    public final JsonConverter getDescriptor() {
        return this.eventSink;
    }

    @Override
    public final DataSource2 getCore() {
        return this.transport;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
