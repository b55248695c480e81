/*
 * Hands the intent-link set to the dependency graph. Both get and the static provideIntentLinkList
 * take the Companion's set and pass it through Preconditions.d before returning it.
 */
package com.telvilia.mobile.domain.category.di.module;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategorySingletonModule_Companion_ProvideIntentLinkListFactory implements 
        Factory<Set<IntentLink>> {
    @Override
    public Set<IntentLink> get() {
        return provideIntentLinkList();
    }

    public static Set<IntentLink> provideIntentLinkList() {
        return Preconditions.d(CategorySingletonModule.Companion.provideIntentLinkList());
    }
    /**
     * Holds one shared factory instance, which the JVM creates lazily the first time the holder
     * class is loaded.
     */
    private static final class InstanceHolder {
        static final CategorySingletonModule_Companion_ProvideIntentLinkListFactory INSTANCE = new CategorySingletonModule_Companion_ProvideIntentLinkListFactory();
    }
}
