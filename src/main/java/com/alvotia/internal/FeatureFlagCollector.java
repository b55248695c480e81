package com.alvotia.internal;

/**
 * Reports feature flag values unchanged and is enabled by default.
 */
public final class FeatureFlagCollector implements DataCollector {
    public final FeatureFlagSource featureFlagSource;
    public final IdentityTransformer identityTransformer;

    public FeatureFlagCollector(FeatureFlag2 featureFlags) {
        featureFlagSource = new FeatureFlagSource(featureFlags);
        identityTransformer = new IdentityTransformer();
    }

    @Override
    public final RetryPolicy retryPolicy() {
        return new DefaultRetryPolicy();
    }

    @Override
    public final ResultTransformer transformer() {
        // The same IdentityTransformer instance is returned on every call.
        return identityTransformer;
    }

    @Override
    public final DataSource source() {
        return featureFlagSource;
    }

    @Override
    public final boolean isEnabledByDefault() {
        return true;
    }
}
