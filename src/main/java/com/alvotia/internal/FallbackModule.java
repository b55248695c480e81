package com.alvotia.internal;

public final class FallbackModule implements ComponentFactory2 {
    public final SignatureHashProvider core;
    public final IdentityConverter state;

    public FallbackModule(PackageInspector inspector) {
        this.core = new SignatureHashProvider(inspector);
        this.state = new IdentityConverter();
    }

    @Override // com.alvotia.internal.ComponentFactory2
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override // com.alvotia.internal.ComponentFactory2
    public final JsonConverter getDescriptor() {
        return this.state;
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
