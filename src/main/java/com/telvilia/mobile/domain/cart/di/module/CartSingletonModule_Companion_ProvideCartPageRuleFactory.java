/*
 * Supplies the CartPageRule from CartSingletonModule.Companion through a stateless, unscoped
 * factory. Each get() call asks the module for a value again rather than reusing an earlier one.
 */
package com.telvilia.mobile.domain.cart.di.module;

import com.telvilia.mobile.domain.cart.mornitoring.mulfunction.CartPageRule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CartSingletonModule_Companion_ProvideCartPageRuleFactory implements Factory<CartPageRule> {

    private static final class InstanceHolder {
        static final CartSingletonModule_Companion_ProvideCartPageRuleFactory INSTANCE = new CartSingletonModule_Companion_ProvideCartPageRuleFactory();
    }

    @Override
    public CartPageRule get() {
        return provideCartPageRule();
    }

    public static CartPageRule provideCartPageRule() {
        // The module result goes through Preconditions.d and is cast back to CartPageRule before
        // returning.
        CartPageRule cartPageRule = (CartPageRule) Preconditions.d(CartSingletonModule.Companion.provideCartPageRule());
        return cartPageRule;
    }
}
