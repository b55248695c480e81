package com.alvotia.internal;

public final class ProcessModule implements ComponentFactory2 {

    public final FilesDirPathProvider pathProvider;

    public final IdentityConverter converter;

    public ProcessModule(ContextHolder3 api) {
        super();
        this.pathProvider = new FilesDirPathProvider(api);
        this.converter = new IdentityConverter();
    }

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public final JsonConverter getDescriptor() {
        return this.converter;
    }

    @Override
    public final DataSource2 getCore() {
        return this.pathProvider;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
