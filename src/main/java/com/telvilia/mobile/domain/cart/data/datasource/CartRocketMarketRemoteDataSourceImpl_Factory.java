/*
 * Dagger-generated factory that builds CartRocketMarketRemoteDataSourceImpl from one network
 * dependency, either through get() or directly through the static newInstance.
 */
package com.telvilia.mobile.domain.cart.data.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartRocketMarketRemoteDataSourceImpl_Factory implements Factory<CartRocketMarketRemoteDataSourceImpl> {
  // Supplies the network object that get() passes to the constructor.
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public CartRocketMarketRemoteDataSourceImpl get() {
    // Asks the provider for a network object and builds a new instance on each call; no instance
    // is cached here.
    return newInstance(networkProvider.get());
  }

  public static CartRocketMarketRemoteDataSourceImpl newInstance(CoupangNetwork network) {
    return new CartRocketMarketRemoteDataSourceImpl(network);
  }
}
