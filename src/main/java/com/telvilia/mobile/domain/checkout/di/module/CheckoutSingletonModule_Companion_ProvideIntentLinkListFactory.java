/*
 * Provides the Set of IntentLink values declared by CheckoutSingletonModule's companion via
 * provideIntentLinkList. With no dependencies and no scope, every request produces a new companion
 * call and whatever set it returns.
 */
package com.telvilia.mobile.domain.checkout.di.module;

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
public final class CheckoutSingletonModule_Companion_ProvideIntentLinkListFactory implements Factory<Set<IntentLink>> {
    @Override // javax.inject.Provider
    public Set<IntentLink> get() {
        return provideIntentLinkList();
    }

    /**
     * The raw Set cast keeps the declared return type Set<IntentLink> after the Preconditions.d
     * call.
     */
    public static Set<IntentLink> provideIntentLinkList() {
        return (Set) Preconditions.d(CheckoutSingletonModule.Companion.provideIntentLinkList());
    }

    private static final class InstanceHolder {
        static final CheckoutSingletonModule_Companion_ProvideIntentLinkListFactory INSTANCE = new CheckoutSingletonModule_Companion_ProvideIntentLinkListFactory();

        private InstanceHolder() {
        }
    }
}
