/*
 * Provides the CheckoutPageRule for checkout malfunction monitoring through
 * CheckoutSingletonModule.Companion.provideCheckoutPageRule. It mirrors the order-rule factory: no
 * dependencies, no scope, and one companion call per request.
 */
package com.telvilia.mobile.domain.checkout.di.module;

import com.telvilia.mobile.domain.checkout.mornitoring.malfunction.CheckoutPageRule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutSingletonModule_Companion_ProvideCheckoutPageRuleFactory implements Factory<CheckoutPageRule> {
    @Override // javax.inject.Provider
    public CheckoutPageRule get() {
        return provideCheckoutPageRule();
    }

    /**
     * The companion's result passes through Preconditions.d and is cast back to CheckoutPageRule
     * before being returned.
     */
    public static CheckoutPageRule provideCheckoutPageRule() {
        return (CheckoutPageRule) Preconditions.d(CheckoutSingletonModule.Companion.provideCheckoutPageRule());
    }

    private static final class InstanceHolder {
        static final CheckoutSingletonModule_Companion_ProvideCheckoutPageRuleFactory INSTANCE = new CheckoutSingletonModule_Companion_ProvideCheckoutPageRuleFactory();

        private InstanceHolder() {
        }
    }
}
