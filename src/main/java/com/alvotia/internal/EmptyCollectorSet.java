package com.alvotia.internal;

public final class EmptyCollectorSet implements ComponentFactory2 {
    public final DeviceInfoCollector emptySource = new DeviceInfoCollector();
    public final JsonCodec2 emptyCache = new JsonCodec2(ReportRecordSerializer.instance, JsonToReportRecordParser.INSTANCE);

    @Override
    public DataSource2 getCore() {
        return this.emptySource;
    }

    @Override
    public JsonConverter getDescriptor() {
        return this.emptyCache;
    }

    @Override
    public Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
