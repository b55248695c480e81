/*
 * Dagger factory for ViewPropertyProviderImpl, which has no dependencies. Both get and newInstance
 * call the no-argument constructor.
 */
package com.telvilia.mobile.domain.search.presentation.view.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ViewPropertyProviderImpl_Factory implements Factory<ViewPropertyProviderImpl> {

    /**
     * The JVM initialises this shared factory only when the nested class is first referenced.
     */
    private static final class InstanceHolder {
        static final ViewPropertyProviderImpl_Factory INSTANCE = new ViewPropertyProviderImpl_Factory();
    }

    @Override
    public ViewPropertyProviderImpl get() {
        // Nothing is cached, so every get returns a fresh object.
        return newInstance();
    }

    public static ViewPropertyProviderImpl newInstance() {
        return new ViewPropertyProviderImpl();
    }
}
