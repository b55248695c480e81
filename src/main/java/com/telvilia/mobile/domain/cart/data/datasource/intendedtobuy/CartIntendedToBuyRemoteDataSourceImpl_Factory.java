/*
 * Dagger factory for CartIntendedToBuyRemoteDataSourceImpl, whose one dependency is the network
 * client supplied through networkProvider.
 */
package com.telvilia.mobile.domain.cart.data.datasource.intendedtobuy;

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
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class CartIntendedToBuyRemoteDataSourceImpl_Factory implements Factory<CartIntendedToBuyRemoteDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public CartIntendedToBuyRemoteDataSourceImpl get() {
    // Asks the provider for the network client on each call and builds a new data source with it,
    // so nothing is cached here.
    return newInstance(networkProvider.get());
  }

  // Static entry point that builds the data source from a network client the caller already has,
  // without going through the provider.
  public static CartIntendedToBuyRemoteDataSourceImpl newInstance(CoupangNetwork network) {
    return new CartIntendedToBuyRemoteDataSourceImpl(network);
  }
}
