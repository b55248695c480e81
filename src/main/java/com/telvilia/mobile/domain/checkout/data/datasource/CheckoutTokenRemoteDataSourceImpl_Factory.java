/*
 * Dagger factory that creates CheckoutTokenRemoteDataSourceImpl from a network object.
 */
package com.telvilia.mobile.domain.checkout.data.datasource;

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
public final class CheckoutTokenRemoteDataSourceImpl_Factory implements Factory<CheckoutTokenRemoteDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public CheckoutTokenRemoteDataSourceImpl get() {
    // Asks networkProvider for a network object on every call and wraps it in a new data source,
    // so two get calls return two distinct instances.
    return newInstance(networkProvider.get());
  }

  // Builds directly from the given network object, without using the provider.
  public static CheckoutTokenRemoteDataSourceImpl newInstance(CoupangNetwork network) {
    return new CheckoutTokenRemoteDataSourceImpl(network);
  }
}
