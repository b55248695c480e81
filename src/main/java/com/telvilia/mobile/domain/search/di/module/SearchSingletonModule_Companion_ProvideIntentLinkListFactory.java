/*
 * Returns the Set of IntentLink from SearchSingletonModule.Companion.provideIntentLinkList() by
 * way of the static method, Preconditions.d and a cast. The value is typed as a Set rather than a
 * List, so callers get whatever iteration order that set provides.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

/**
 * No scope is recorded, and each get() calls the module method again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchSingletonModule_Companion_ProvideIntentLinkListFactory implements Factory<Set<IntentLink>> {
    @Override
    public Set<IntentLink> get() {
        return provideIntentLinkList();
    }

    public static Set<IntentLink> provideIntentLinkList() {
        return (Set) Preconditions.d(SearchSingletonModule.Companion.provideIntentLinkList());
    }

    private static final class InstanceHolder {
        static final SearchSingletonModule_Companion_ProvideIntentLinkListFactory INSTANCE = new SearchSingletonModule_Companion_ProvideIntentLinkListFactory();
    }
}
