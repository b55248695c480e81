/*
 * Dagger factory that builds CartRemoteDataSourceImpl from a network dependency taken from its
 * provider.
 */
package com.telvilia.mobile.domain.cart.data.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartRemoteDataSourceImpl_Factory implements Factory<CartRemoteDataSourceImpl> {
  private Provider networkProvider;

  @Override
  public CartRemoteDataSourceImpl get() {
    // Each get() call creates a new instance; the raw provider value is cast, so a wrong type
    // throws ClassCastException.
    return newInstance((CoupangNetwork) networkProvider.get());
  }

  public static CartRemoteDataSourceImpl newInstance(CoupangNetwork network) {
    return new CartRemoteDataSourceImpl(network);
  }
}
