/*
 * Dagger factory for GiftWrappingRemoteDataSourceImpl. get() pulls the network dependency from its
 * provider and hands it to newInstance, which calls the constructor.
 */
package com.telvilia.mobile.domain.checkout.data.datasource.giftwrapping;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GiftWrappingRemoteDataSourceImpl_Factory implements Factory<GiftWrappingRemoteDataSourceImpl> {
  /**
   * Resolved lazily, on each get() call rather than at construction.
   */
  private final Provider<CoupangNetwork> networkProvider;

  public GiftWrappingRemoteDataSourceImpl_Factory(Provider<CoupangNetwork> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public GiftWrappingRemoteDataSourceImpl get() {
    // No caching happens here, so each get() yields a new instance.
    return newInstance(networkProvider.get());
  }

  /**
   * Static path for building the instance with a network object the caller already has.
   */
  public static GiftWrappingRemoteDataSourceImpl newInstance(CoupangNetwork network) {
    return new GiftWrappingRemoteDataSourceImpl(network);
  }
}
