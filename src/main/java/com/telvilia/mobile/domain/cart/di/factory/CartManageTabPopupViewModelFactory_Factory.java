/*
 * Builds CartManageTabPopupViewModelFactory from three dependencies. get() asks each provider for
 * a value at call time and passes them to newInstance, which calls the constructor directly.
 * newInstance can also be called without providers when the dependencies are already at hand.
 */
package com.telvilia.mobile.domain.cart.di.factory;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CartManageTabPopupViewModelFactory_Factory implements Factory<CartManageTabPopupViewModelFactory> {
    private Provider<CoupangNetwork> networkProvider;
    private Provider<NetworkUtilProvider> networkUtilProvider;
    private Provider<CartUrlMigrateUtil> utilProvider;

    @Override
    public CartManageTabPopupViewModelFactory get() {
        // The fields are declared in a different order from the constructor's parameters.
        // Arguments here must follow newInstance (util, network, network-util), and because all
        // three types differ, a wrong order fails to compile rather than silently mixing them.
        return newInstance(this.utilProvider.get(), this.networkProvider.get(), this.networkUtilProvider.get());
    }

    public static CartManageTabPopupViewModelFactory newInstance(CartUrlMigrateUtil cartUrlMigrateUtil, CoupangNetwork coupangNetwork, NetworkUtilProvider networkUtilProvider) {
        CartManageTabPopupViewModelFactory cartManageTabPopupViewModelFactory = new CartManageTabPopupViewModelFactory(cartUrlMigrateUtil, coupangNetwork, networkUtilProvider);
        return cartManageTabPopupViewModelFactory;
    }
}
