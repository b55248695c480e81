/*
 * Dagger-generated factory for KeepAddingRemoteDataSourceImpl. It supplies the implementation's
 * one network dependency through get() or through the static newInstance.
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
public final class KeepAddingRemoteDataSourceImpl_Factory implements Factory<KeepAddingRemoteDataSourceImpl> {
  // Provides the network object that get() forwards to the constructor.
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public KeepAddingRemoteDataSourceImpl get() {
    // Each call pulls a network object from the provider and returns a new instance.
    return newInstance(networkProvider.get());
  }

  public static KeepAddingRemoteDataSourceImpl newInstance(CoupangNetwork network) {
    return new KeepAddingRemoteDataSourceImpl(network);
  }
}
