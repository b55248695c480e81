/*
 * Returns the CartTotalSummaryRule produced by CartSingletonModule.Companion. The factory needs no
 * inputs, so one shared instance of it is enough, and both get() and the static
 * provideCartTotalSummaryRule lead to the same module call.
 */
package com.telvilia.mobile.domain.cart.di.module;

import com.telvilia.mobile.domain.cart.mornitoring.mulfunction.CartTotalSummaryRule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CartSingletonModule_Companion_ProvideCartTotalSummaryRuleFactory implements Factory<CartTotalSummaryRule> {

    private static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, not when the outer class loads.
         */
        static final CartSingletonModule_Companion_ProvideCartTotalSummaryRuleFactory INSTANCE = new CartSingletonModule_Companion_ProvideCartTotalSummaryRuleFactory();
    }

    @Override
    public CartTotalSummaryRule get() {
        return provideCartTotalSummaryRule();
    }

    public static CartTotalSummaryRule provideCartTotalSummaryRule() {
        CartTotalSummaryRule cartTotalSummaryRule = (CartTotalSummaryRule) Preconditions.d(CartSingletonModule.Companion.provideCartTotalSummaryRule());
        return cartTotalSummaryRule;
    }
}
