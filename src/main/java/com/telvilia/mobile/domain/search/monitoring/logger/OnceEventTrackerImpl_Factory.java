/*
 * Dagger factory for OnceEventTrackerImpl, which has no dependencies. Empty scope metadata marks
 * the binding as unscoped, and one stateless factory is shared through a lazy holder.
 */
package com.telvilia.mobile.domain.search.monitoring.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OnceEventTrackerImpl_Factory implements Factory<OnceEventTrackerImpl> {

    private static final class InstanceHolder {
        static final OnceEventTrackerImpl_Factory INSTANCE = new OnceEventTrackerImpl_Factory();
    }

    public static OnceEventTrackerImpl newInstance() {
        return new OnceEventTrackerImpl();
    }

    /**
     * Creates a fresh tracker on every call.
     */
    @Override
    public OnceEventTrackerImpl get() {
        return newInstance();
    }
}
