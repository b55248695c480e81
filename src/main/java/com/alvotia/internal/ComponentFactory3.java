package com.alvotia.internal;

public final class ComponentFactory3 implements ComponentFactory2 {
    public final BootCountProvider dataSource;
    public final IdentityConverter stateHolder;

    public ComponentFactory3(SettingsReader settingsReader) {
        this.dataSource = new BootCountProvider(settingsReader);
        this.stateHolder = new IdentityConverter();
    }

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public final JsonConverter getDescriptor() {
        return this.stateHolder;
    }

    @Override
    public final DataSource2 getCore() {
        return this.dataSource;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
