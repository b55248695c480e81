package com.alvotia.internal;

public final class DefaultModule implements ComponentFactory2 {
    public final BuildInfoProvider core = new BuildInfoProvider();
    public final JsonCodec2 descriptor = new JsonCodec2(TaskResultMapper.INSTANCE, ResponseJsonDeserializer.INSTANCE);

    @Override // com.alvotia.internal.ComponentFactory2
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override // com.alvotia.internal.ComponentFactory2
    public final JsonConverter getDescriptor() {
        return this.descriptor;
    }

    @Override // com.alvotia.internal.ComponentFactory2
    public final DataSource2 getCore() {
        return this.core;
    }

    @Override // com.alvotia.internal.ComponentFactory2
    public final boolean isEnabled() {
        return true;
    }
}
