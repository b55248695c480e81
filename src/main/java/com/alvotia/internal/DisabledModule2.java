package com.alvotia.internal;

public final class DisabledModule2 implements ComponentFactory2 {
    public final ScheduledNameTask core;
    public final JsonCodec2 descriptor;

    public DisabledModule2(FeatureChecker checker, ThreadDispatcher scheduler) {
        this.core = new ScheduledNameTask(checker, scheduler);
        this.descriptor = new JsonCodec2(ToJsonMapper.instance, JsonIntegerWrapper.INSTANCE);
    }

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
        return false;
    }
}
