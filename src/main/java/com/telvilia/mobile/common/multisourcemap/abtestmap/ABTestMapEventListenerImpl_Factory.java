/*
 * A Dagger factory for the A/B test event listener. It declares no scope and no qualifier, and the
 * listener takes no dependencies.
 */
package com.telvilia.mobile.common.multisourcemap.abtestmap;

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
public final class ABTestMapEventListenerImpl_Factory implements Factory<ABTestMapEventListenerImpl> {
    // Each call builds a new listener through newInstance, so no instance is shared between
    // injection sites.
    @Override
    public ABTestMapEventListenerImpl get() {
        return newInstance();
    }

    // A static entry point that constructs the listener directly, without going through a factory
    // object.
    public static ABTestMapEventListenerImpl newInstance() {
        return new ABTestMapEventListenerImpl();
    }

    private static final class InstanceHolder {
        static final ABTestMapEventListenerImpl_Factory INSTANCE = new ABTestMapEventListenerImpl_Factory();
    }
}
