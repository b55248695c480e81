/*
 * Generated factory for the seller intent link set. Each get() builds a new set through
 * SellerBindModule's companion and returns it through Preconditions.d, with no caching here.
 */
package com.telvilia.mobile.domain.seller.module;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SellerBindModule_Companion_ProvideIntentLinkListFactory implements Factory<Set<IntentLink>> {
    @Override
    public Set<IntentLink> get() {
        return provideIntentLinkList();
    }

    /**
     * Static form of get() that can be called without a factory instance.
     */
    public static Set<IntentLink> provideIntentLinkList() {
        return Preconditions.d(SellerBindModule.companion.provideIntentLinkList());
    }

    /**
     * Holder idiom: INSTANCE is created on first access to this nested class.
     */
    private static final class InstanceHolder {
        static final SellerBindModule_Companion_ProvideIntentLinkListFactory INSTANCE = new SellerBindModule_Companion_ProvideIntentLinkListFactory();
    }
}
