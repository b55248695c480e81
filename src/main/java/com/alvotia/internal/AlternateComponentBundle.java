package com.alvotia.internal;

public final class AlternateComponentBundle implements ComponentFactory2 {
    public final NameSourceProbe primary;
    public final IdentityConverter sharedState;

    public AlternateComponentBundle(ProcStatusReader procStatusReader) {
        this.primary = new NameSourceProbe(procStatusReader);
        this.sharedState = new IdentityConverter();
    }

    @Override // com.alvotia.internal.ComponentFactory2
    public DataSource2 getCore() {
        return this.primary;
    }

    @Override // com.alvotia.internal.ComponentFactory2
    public JsonConverter getDescriptor() {
        return this.sharedState;
    }

    @Override // com.alvotia.internal.ComponentFactory2
    public Matcher2 createSink() {
        return new NotEqualPredicate();
    }

    @Override // com.alvotia.internal.ComponentFactory2
    public boolean isEnabled() {
        return true;
    }
}
