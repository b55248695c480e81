package com.alvotia.internal;

public final class ReportingComponent implements SessionFactory {
    public final DeviceIdCollector transport;
    public final NamedPipeline eventSink;
    public final ListDifferenceComparator session;

    public ReportingComponent(SignatureDiffCollector deviceIdProvider) {
        this.transport = new DeviceIdCollector(deviceIdProvider);
        this.eventSink = new NamedPipeline(EventJsonMapper.INSTANCE, ThreeStringJsonParser.INSTANCE, (String) LazySingletonRegistry.accountName.getValue());
        this.session = new ListDifferenceComparator();
    }

    @Override
    public final Matcher2 newSession() {
        return this.session;
    }

    @Override
    public final JsonConverter getStore() {
        return this.eventSink;
    }

    @Override
    public final DataSource2 getCollector() {
        return this.transport;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
