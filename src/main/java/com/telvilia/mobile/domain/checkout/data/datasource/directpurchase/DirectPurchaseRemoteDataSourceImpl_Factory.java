/*
 * Dagger factory for DirectPurchaseRemoteDataSourceImpl. It holds a provider for the network
 * dependency and resolves that provider inside get(), then passes the result to newInstance, which
 * runs the constructor.
 */
package com.telvilia.mobile.domain.checkout.data.datasource.directpurchase;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DirectPurchaseRemoteDataSourceImpl_Factory implements Factory<DirectPurchaseRemoteDataSourceImpl> {
  /**
   * The provider stays unresolved until get() runs, so building the factory does not create the
   * network object.
   */
  private final Provider<CoupangNetwork> networkProvider;

  public DirectPurchaseRemoteDataSourceImpl_Factory(Provider<CoupangNetwork> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public DirectPurchaseRemoteDataSourceImpl get() {
    // Every call builds a new instance, because this factory keeps no cached result.
    return newInstance(networkProvider.get());
  }

  /**
   * Builds the instance from a network object that is already resolved, without going through the
   * provider.
   */
  public static DirectPurchaseRemoteDataSourceImpl newInstance(CoupangNetwork network) {
    return new DirectPurchaseRemoteDataSourceImpl(network);
  }
}
