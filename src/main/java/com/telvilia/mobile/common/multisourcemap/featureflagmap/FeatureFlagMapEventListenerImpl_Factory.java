/*
 * A Dagger factory for the feature-flag event listener. It declares no scope and no qualifier, and
 * the listener takes no constructor dependencies.
 */
package com.telvilia.mobile.common.multisourcemap.featureflagmap;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
        "deprecation"
})
public final class FeatureFlagMapEventListenerImpl_Factory implements Factory<FeatureFlagMapEventListenerImpl> {
    // Each call builds a new listener through newInstance, so injection sites never share an
    // instance.
    @Override
    public FeatureFlagMapEventListenerImpl get() {
        return newInstance();
    }

    // A static entry point that constructs the listener directly, without a factory object.
    public static FeatureFlagMapEventListenerImpl newInstance() {
        return new FeatureFlagMapEventListenerImpl();
    }

    private static final class InstanceHolder {
        static final FeatureFlagMapEventListenerImpl_Factory INSTANCE = new FeatureFlagMapEventListenerImpl_Factory();
    }
}
