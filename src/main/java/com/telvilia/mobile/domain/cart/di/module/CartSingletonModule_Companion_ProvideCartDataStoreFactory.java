/*
 * Produces the CartDataStore by passing a CartModelProvider to
 * CartSingletonModule.Companion.provideCartDataStore. get() fetches the model provider again on
 * every call, so whether stores share one model provider depends on that binding's scope. This
 * factory is unscoped and caches nothing.
 */
package com.telvilia.mobile.domain.cart.di.module;

import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CartSingletonModule_Companion_ProvideCartDataStoreFactory implements Factory<CartDataStore> {
    private Provider<CartModelProvider> modelProvider;

    @Override
    public CartDataStore get() {
        return provideCartDataStore(this.modelProvider.get());
    }

    public static CartDataStore provideCartDataStore(CartModelProvider cartModelProvider) {
        CartDataStore cartDataStore = (CartDataStore) Preconditions.d(CartSingletonModule.Companion.provideCartDataStore(cartModelProvider));
        return cartDataStore;
    }
}
