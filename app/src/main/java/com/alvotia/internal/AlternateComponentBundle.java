package com.alvotia.internal;

public final class AlternateComponentBundle implements ComponentFactory2 {
    public final NameSourceProbe primary;
    public final IdentityConverter sharedState;

    public AlternateComponentBundle(ProcStatusReader procStatusReader) {
        this.primary = new NameSourceProbe(procStatusReader);
        this.sharedState = new IdentityConverter();
    }

    @Override // com.alvotia.internal.ComponentFactory2
    public DataSource2 getCollector() {
        return this.primary;
    }

    @Override // com.alvotia.internal.ComponentFactory2
    public AllocationStrategy getSettings() {
        return this.sharedState;
    }

    @Override // com.alvotia.internal.ComponentFactory2
    public Matcher2 getStore() {
        return new NotEqualPredicate();
    }

    @Override // com.alvotia.internal.ComponentFactory2
    public boolean isEnabled() {
        return true;
    }
}
