/*
 * Dagger factory that creates a SelectedLanguageRemoteDataSourceImpl around the network client;
 * get asks the provider for a client and hands it to newInstance.
 */
package com.telvilia.mobile.domain.mycoupang.data.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectedLanguageRemoteDataSourceImpl_Factory implements Factory<SelectedLanguageRemoteDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public SelectedLanguageRemoteDataSourceImpl get() {
    return newInstance(networkProvider.get());
  }

  /**
   * Static, so callers holding a network can build the impl without a factory instance or
   * provider.
   */
  public static SelectedLanguageRemoteDataSourceImpl newInstance(CoupangNetwork network) {
    return new SelectedLanguageRemoteDataSourceImpl(network);
  }
}
