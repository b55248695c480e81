/*
 * Dagger factory that creates a new CartLimitViewModelFactory on every get() call, taking a
 * CartUrlMigrateUtil and a network instance from its two providers.
 */
package com.telvilia.mobile.domain.cart.business.limit.di.factory;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartLimitViewModelFactory_Factory implements Factory<CartLimitViewModelFactory> {
    private Provider<CartUrlMigrateUtil> utilProvider;
    private Provider<CoupangNetwork> networkProvider;

    public static CartLimitViewModelFactory newInstance(CartUrlMigrateUtil util, CoupangNetwork network) {
        return new CartLimitViewModelFactory(util, network);
    }

    @Override // javax.inject.Provider
    public CartLimitViewModelFactory get() {
        // Both providers are queried again on each call, util first and then network, matching the
        // constructor's parameter order. Callers that already hold both values can use newInstance
        // directly and skip the providers.
        return newInstance(this.utilProvider.get(), this.networkProvider.get());
    }
}
