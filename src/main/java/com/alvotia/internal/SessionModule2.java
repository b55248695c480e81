package com.alvotia.internal;

public final class SessionModule2 implements ComponentFactory2 {
    public final ListStringConverter sink;
    public final PermissionsProvider module;
    public final ListDifferenceComparator title;

    public SessionModule2(StringKeys keys, ProcessRunner runner) {
        this.module = new PermissionsProvider(keys, runner);
        this.sink = new ListStringConverter((String) LazySingletonRegistry.sessionListName.getValue());
        this.title = new ListDifferenceComparator();
    }

    @Override // com.alvotia.internal.ComponentFactory2
    public final Matcher2 createSink() {
        return this.title;
    }

    @Override // com.alvotia.internal.ComponentFactory2
    public final JsonConverter getDescriptor() {
        return this.sink;
    }

    @Override // com.alvotia.internal.ComponentFactory2
    public final DataSource2 getCore() {
        return this.module;
    }

    @Override // com.alvotia.internal.ComponentFactory2
    public final boolean isEnabled() {
        return true;
    }
}
