/*
 * Dagger Factory for CartUpdateQuantityRemoteDataSourceImpl. get takes the network client from its
 * provider, casts it, and hands it to newInstance, which passes it to the constructor.
 */
package com.telvilia.mobile.commonui.rds.mvvm.data.source;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CartUpdateQuantityRemoteDataSourceImpl_Factory implements Factory<CartUpdateQuantityRemoteDataSourceImpl> {
  private Provider networkProvider;

  @Override
  public CartUpdateQuantityRemoteDataSourceImpl get() {
    return newInstance((CoupangNetwork) networkProvider.get());
  }

  /**
   * Static entry point that builds the data source from a network client the caller already holds.
   */
  public static CartUpdateQuantityRemoteDataSourceImpl newInstance(CoupangNetwork network) {
    return new CartUpdateQuantityRemoteDataSourceImpl(network);
  }
}
