package com.alvotia.internal;

public final class AlternateComponents implements ComponentFactory2 {
    public final NetworkInterfaceCollector collector;
    public final JsonPipelineStage pipeline;

    public AlternateComponents(EmptyHolder4 h4) {
        this.collector = new NetworkInterfaceCollector(h4);
        this.pipeline = new JsonPipelineStage(
                RecordToJsonMapper.INSTANCE,
                JsonToRecordParser.INSTANCE,
                (String) LazySingletonRegistry.endpointUrl.getValue()
        );
    }

    @Override
    public final DataSource2 getCore() {
        return this.collector;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public final JsonConverter getDescriptor() {
        return this.pipeline;
    }
}
