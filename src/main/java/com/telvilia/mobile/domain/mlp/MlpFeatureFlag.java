/*
 * Singleton holder for one boolean feature flag key. The key is built once when the class loads,
 * and callers read it through INSTANCE.getKey().
 */
package com.telvilia.mobile.domain.mlp;

import com.telvilia.mobile.common.multisourcemap.featureflagmap.BooleanFeatureFlagMapKey;

import org.jetbrains.annotations.NotNull;

public final class MlpFeatureFlag {
    @NotNull
    public static final MlpFeatureFlag INSTANCE = new MlpFeatureFlag();
    private static final BooleanFeatureFlagMapKey key = new BooleanFeatureFlagMapKey("mlp_module_support_global_app_tc",
            null, 0, null, 14, null);

    private MlpFeatureFlag() {
    }

    public final BooleanFeatureFlagMapKey getKey() {
        return key;
    }
}
