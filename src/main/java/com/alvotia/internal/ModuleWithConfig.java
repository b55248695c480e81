package com.alvotia.internal;

public final class ModuleWithConfig implements ComponentFactory2 {
    public final LocalPortProbe provider;
    public final BooleanConverter scheduler;

    public ModuleWithConfig(ThreadDispatcher tmThreadDispatcher, Marker2 tmInternalMarker) {
        this.provider = new LocalPortProbe(tmThreadDispatcher, tmInternalMarker);
        this.scheduler = new BooleanConverter();
    }

    @Override
    public final DataSource2 getCore() {
        return this.provider;
    }

    @Override
    public final JsonConverter getDescriptor() {
        return this.scheduler;
    }

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
