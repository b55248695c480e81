/*
 * Supplies the cart set of ABTestInfo entries by delegating to
 * CartSingletonModule.Companion.provideABTestInfoSet. The factory holds no dependencies and keeps
 * no state between calls.
 */
package com.telvilia.mobile.domain.cart.di.module;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CartSingletonModule_Companion_ProvideABTestInfoSetFactory implements Factory<Set<ABTestInfo>> {

    private static final class InstanceHolder {
        static final CartSingletonModule_Companion_ProvideABTestInfoSetFactory INSTANCE = new CartSingletonModule_Companion_ProvideABTestInfoSetFactory();
    }

    @Override
    public Set<ABTestInfo> get() {
        return provideABTestInfoSet();
    }

    public static Set<ABTestInfo> provideABTestInfoSet() {
        // The raw Set cast turns the value returned through Preconditions.d back into
        // Set<ABTestInfo>; the cast is unchecked.
        return (Set) Preconditions.d(CartSingletonModule.Companion.provideABTestInfoSet());
    }
}
