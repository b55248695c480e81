/*
 * Provides the cart's collection of IntentLink entries by delegating to
 * CartSingletonModule.Companion.provideIntentLinkList. The result is typed as a Set of IntentLink,
 * not a list.
 */
package com.telvilia.mobile.domain.cart.di.module;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CartSingletonModule_Companion_ProvideIntentLinkListFactory implements Factory<Set<IntentLink>> {

    private static final class InstanceHolder {
        static final CartSingletonModule_Companion_ProvideIntentLinkListFactory INSTANCE = new CartSingletonModule_Companion_ProvideIntentLinkListFactory();
    }

    @Override
    public Set<IntentLink> get() {
        return provideIntentLinkList();
    }

    public static Set<IntentLink> provideIntentLinkList() {
        // An unchecked raw cast restores the Set<IntentLink> type after Preconditions.d.
        Set<IntentLink> set = (Set) Preconditions.d(CartSingletonModule.Companion.provideIntentLinkList());
        return set;
    }
}
