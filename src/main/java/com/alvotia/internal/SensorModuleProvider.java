/*
 * Supplies a ComponentFactory2 whose core is a DeferredNameTask over the given FeatureChecker and
 * whose descriptor is a JsonCodec2 pairing ToJsonConverter with ParsedPairParser; both are built
 * once and shared across calls.
 */
package com.alvotia.internal;

public final class SensorModuleProvider implements ComponentFactory2 {
    public final DeferredNameTask primaryModule;
    public final JsonCodec2 secondaryModule;

    public SensorModuleProvider(FeatureChecker configProvider) {
        this.primaryModule = new DeferredNameTask(configProvider);
        this.secondaryModule = new JsonCodec2(ToJsonConverter.instance, ParsedPairParser.INSTANCE);
    }

    @Override
    public final Matcher2 createSink() {
        // Each call builds a fresh NotEqualPredicate.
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
