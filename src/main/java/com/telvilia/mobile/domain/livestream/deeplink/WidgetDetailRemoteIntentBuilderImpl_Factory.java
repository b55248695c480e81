/*
 * Builds WidgetDetailRemoteIntentBuilderImpl objects for Dagger. get() delegates to newInstance(),
 * which calls the no-argument constructor, so each call returns a new, separate instance with no
 * dependencies supplied.
 */
package com.telvilia.mobile.domain.livestream.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetDetailRemoteIntentBuilderImpl_Factory implements Factory<WidgetDetailRemoteIntentBuilderImpl> {
    @Override
    public WidgetDetailRemoteIntentBuilderImpl get() {
        return newInstance();
    }

    public static WidgetDetailRemoteIntentBuilderImpl newInstance() {
        return new WidgetDetailRemoteIntentBuilderImpl();
    }

    /**
     * The JVM initializes this nested holder class only on first access to INSTANCE, which gives
     * one lazily created factory without any locking.
     */
    private static final class InstanceHolder {
        static final WidgetDetailRemoteIntentBuilderImpl_Factory INSTANCE = new WidgetDetailRemoteIntentBuilderImpl_Factory();
    }
}
