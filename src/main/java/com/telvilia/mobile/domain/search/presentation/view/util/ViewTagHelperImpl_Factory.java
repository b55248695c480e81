/*
 * Dagger factory for ViewTagHelperImpl, which has no dependencies; get goes through newInstance to
 * the no-argument constructor.
 */
package com.telvilia.mobile.domain.search.presentation.view.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ViewTagHelperImpl_Factory implements Factory<ViewTagHelperImpl> {

    /**
     * The JVM initialises this shared factory only when the nested class is first referenced.
     */
    private static final class InstanceHolder {
        static final ViewTagHelperImpl_Factory INSTANCE = new ViewTagHelperImpl_Factory();
    }

    @Override
    public ViewTagHelperImpl get() {
        // Nothing is cached, so every get returns a new object.
        return newInstance();
    }

    public static ViewTagHelperImpl newInstance() {
        return new ViewTagHelperImpl();
    }
}
