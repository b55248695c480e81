/*
 * Returns the cart endpoints provider from CartSingletonModule.Companion. The ScopeMetadata names
 * javax.inject.Singleton, recording the binding as application-wide. The factory's get() still
 * calls the module method on each use, so keeping a single instance is left to the component that
 * wraps it.
 */
package com.telvilia.mobile.domain.cart.di.module;

import com.telvilia.mobile.domain.cart.common.module.CartEndpointsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class CartSingletonModule_Companion_ProvideCartEndpointsProviderFactory implements Factory<CartEndpointsProvider> {

    private static final class InstanceHolder {
        static final CartSingletonModule_Companion_ProvideCartEndpointsProviderFactory INSTANCE = new CartSingletonModule_Companion_ProvideCartEndpointsProviderFactory();
    }

    @Override
    public CartEndpointsProvider get() {
        return provideCartEndpointsProvider();
    }

    public static CartEndpointsProvider provideCartEndpointsProvider() {
        CartEndpointsProvider cartEndpointsProvider = (CartEndpointsProvider) Preconditions.d(CartSingletonModule.Companion.provideCartEndpointsProvider());
        return cartEndpointsProvider;
    }
}
