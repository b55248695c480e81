/*
 * Dagger factory for DummyHeaderBehaviorImpl with no dependencies and no scope, so each get()
 * builds a new instance through newInstance.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DummyHeaderBehaviorImpl_Factory implements Factory<DummyHeaderBehaviorImpl> {

    /**
     * The JVM initialises this holder only when INSTANCE is first read, so the shared factory is
     * created lazily.
     */
    private static final class InstanceHolder {
        static final DummyHeaderBehaviorImpl_Factory INSTANCE = new DummyHeaderBehaviorImpl_Factory();
    }

    public static DummyHeaderBehaviorImpl newInstance() {
        return new DummyHeaderBehaviorImpl();
    }

    @Override
    public DummyHeaderBehaviorImpl get() {
        return newInstance();
    }
}
