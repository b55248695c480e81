package com.alvotia.internal;

public final class SettingsModule implements ComponentFactory2 {
    public final SettingsProcessor processor;
    public final IdentityConverter pipeline;

    public SettingsModule(SettingsReader play) {
        processor = new SettingsProcessor(play);
        pipeline = new IdentityConverter();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final DataSource2 getCore() {
        return processor;
    }

    @Override
    public final JsonConverter getDescriptor() {
        return pipeline;
    }

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }
}
