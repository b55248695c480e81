/*
 * Supplies a ComponentFactory2 whose core is a DevelopmentSettingsProbe reading through the given
 * SettingsReader and whose descriptor is an IdentityConverter, both created once in the
 * constructor.
 */
package com.alvotia.internal;

public final class StatusModuleProvider implements ComponentFactory2 {
    public final DevelopmentSettingsProbe primaryModule;
    public final IdentityConverter secondaryModule;

    public StatusModuleProvider(SettingsReader resolver) {
        this.primaryModule = new DevelopmentSettingsProbe(resolver);
        this.secondaryModule = new IdentityConverter();
    }

    @Override
    public final Matcher2 createSink() {
        // Each call builds a fresh NotEqualPredicate; isEnabled is fixed at true.
        return new NotEqualPredicate();
    }

    @Override
    public final JsonConverter getDescriptor() {
        return secondaryModule;
    }

    @Override
    public final DataSource2 getCore() {
        return primaryModule;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
