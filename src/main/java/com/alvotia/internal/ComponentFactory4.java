package com.alvotia.internal;

public final class ComponentFactory4 implements ComponentFactory2 {

    public final IdentityConverter identityConverter;

    public final TimeoutCollector timeoutCollector;

    public ComponentFactory4(
            JsonConfig sharedPreferenceStorage,
            PackageInspector packageInspector,
            ThreadDispatcher executorService
    ) {
        this.timeoutCollector = new TimeoutCollector(sharedPreferenceStorage, packageInspector, executorService);
        this.identityConverter = new IdentityConverter();
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public final JsonConverter getDescriptor() {
        return this.identityConverter;
    }

    @Override
    public final DataSource2 getCore() {
        return this.timeoutCollector;
    }
}
