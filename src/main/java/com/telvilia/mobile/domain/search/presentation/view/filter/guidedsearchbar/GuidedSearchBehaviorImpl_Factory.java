/*
 * Supplies GuidedSearchBehaviorImpl objects: get and newInstance both build a new one on every
 * call, while InstanceHolder keeps one factory, created when that holder class is first used.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.guidedsearchbar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GuidedSearchBehaviorImpl_Factory implements Factory<GuidedSearchBehaviorImpl> {
    @Override
    public GuidedSearchBehaviorImpl get() {
        return newInstance();
    }

    public static GuidedSearchBehaviorImpl newInstance() {
        return new GuidedSearchBehaviorImpl();
    }

    private static final class InstanceHolder {
        static final GuidedSearchBehaviorImpl_Factory INSTANCE = new GuidedSearchBehaviorImpl_Factory();
    }
}
