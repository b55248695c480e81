/*
 * Dagger factory that supplies a Set of IntentLink values for the brand shop. get() and
 * provideIntentLinkList() share one path, passing the companion's result through Preconditions.d
 * on each call without storing it.
 */
package com.telvilia.mobile.domain.brandshop;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BrandshopSingletonModule_Companion_ProvideIntentLinkListFactory implements Factory<Set<IntentLink>> {
    @Override
    public Set<IntentLink> get() {
        return provideIntentLinkList();
    }

    public static Set<IntentLink> provideIntentLinkList() {
        return Preconditions.d(BrandshopSingletonModule.Companion.provideIntentLinkList());
    }

    /**
     * The single factory instance is created lazily when this holder class is first loaded.
     */
    private static final class InstanceHolder {
        static final BrandshopSingletonModule_Companion_ProvideIntentLinkListFactory INSTANCE = new BrandshopSingletonModule_Companion_ProvideIntentLinkListFactory();
    }
}
