/*
 * Dagger factory for CategoryMenuRemoteDataSourceImpl. It resolves the network client, URL
 * provider and device user from their providers. It passes them to the constructor in that order,
 * building a new data source each time.
 */
package com.telvilia.mobile.domain.category.data.datasource;

import com.telvilia.mobile.common.account.DeviceUser;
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
public final class CategoryMenuRemoteDataSourceImpl_Factory implements Factory<CategoryMenuRemoteDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  private Provider<CategoryUrlProvider> urlProviderProvider;

  private Provider<DeviceUser> userProvider;

  // Resolves each provider at call time, so every get() yields a new data source with current
  // dependencies.
  @Override
  public CategoryMenuRemoteDataSourceImpl get() {
    return newInstance(networkProvider.get(), urlProviderProvider.get(), userProvider.get());
  }

  // Static path that builds the data source directly from given dependencies, bypassing the
  // providers.
  public static CategoryMenuRemoteDataSourceImpl newInstance(CoupangNetwork network,
      CategoryUrlProvider urlProvider, DeviceUser user) {
    return new CategoryMenuRemoteDataSourceImpl(network, urlProvider, user);
  }
}
