/*
 * Provides the CheckoutOrderRule used by the checkout malfunction-monitoring package by delegating
 * to CheckoutSingletonModule.Companion.provideCheckoutOrderRule. It has no inputs and is unscoped,
 * so whether callers share one rule object depends entirely on what the companion returns.
 */
package com.telvilia.mobile.domain.checkout.di.module;

import com.telvilia.mobile.domain.checkout.mornitoring.malfunction.CheckoutOrderRule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutSingletonModule_Companion_ProvideCheckoutOrderRuleFactory implements Factory<CheckoutOrderRule> {
    @Override // javax.inject.Provider
    public CheckoutOrderRule get() {
        return provideCheckoutOrderRule();
    }

    /**
     * The single path to the companion. get() adds nothing beyond calling this.
     */
    public static CheckoutOrderRule provideCheckoutOrderRule() {
        return (CheckoutOrderRule) Preconditions.d(CheckoutSingletonModule.Companion.provideCheckoutOrderRule());
    }

    private static final class InstanceHolder {
        static final CheckoutSingletonModule_Companion_ProvideCheckoutOrderRuleFactory INSTANCE = new CheckoutSingletonModule_Companion_ProvideCheckoutOrderRuleFactory();

        private InstanceHolder() {
        }
    }
}
