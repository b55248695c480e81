package com.alvotia.internal;

public final class SessionModule3 implements ComponentFactory2 {

    public final IdentityConverter dispatcher;

    public final CommandTask module;

    public SessionModule3(DisplayInfoProvider displayInfoProvider) {
        this.module = new CommandTask(displayInfoProvider);
        this.dispatcher = new IdentityConverter();
    }

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public final JsonConverter getDescriptor() {
        return this.dispatcher;
    }

    @Override
    public final DataSource2 getCore() {
        return this.module;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
