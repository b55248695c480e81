/*
 * Returns the ValidateCartRule from CartSingletonModule.Companion. The factory takes no
 * dependencies and keeps no state, so one lazily created instance in InstanceHolder can serve
 * every caller.
 */
package com.telvilia.mobile.domain.cart.di.module;

import com.telvilia.mobile.domain.cart.mornitoring.mulfunction.ValidateCartRule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CartSingletonModule_Companion_ProvideValidateCartRuleFactory implements Factory<ValidateCartRule> {

    private static final class InstanceHolder {
        static final CartSingletonModule_Companion_ProvideValidateCartRuleFactory INSTANCE = new CartSingletonModule_Companion_ProvideValidateCartRuleFactory();
    }

    @Override
    public ValidateCartRule get() {
        return provideValidateCartRule();
    }

    public static ValidateCartRule provideValidateCartRule() {
        // Every get() calls the module method again. Any reuse of the rule must come from the
        // component's scoping, not from this class.
        ValidateCartRule validateCartRule = (ValidateCartRule) Preconditions.d(CartSingletonModule.Companion.provideValidateCartRule());
        return validateCartRule;
    }
}
