/*
 * Dagger factory that builds AddToWishDataSourceImpl by pulling the network object from its
 * provider and passing it to the constructor.
 */
package com.telvilia.mobile.domain.wish.data.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddToWishDataSourceImpl_Factory implements Factory<AddToWishDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public AddToWishDataSourceImpl get() {
    // Builds a new instance on each call; this factory keeps none between calls.
    return newInstance(networkProvider.get());
  }

  /**
   * Static path for building the impl when a network object is already in hand, without a
   * provider.
   */
  public static AddToWishDataSourceImpl newInstance(CoupangNetwork network) {
    return new AddToWishDataSourceImpl(network);
  }
}
