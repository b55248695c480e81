/*
 * Dagger factory for ThemeCategoryMenuRemoteDataSourceImpl. It resolves the network client, URL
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
public final class ThemeCategoryMenuRemoteDataSourceImpl_Factory implements Factory<ThemeCategoryMenuRemoteDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  private Provider<CategoryUrlProvider> urlProvider;

  private Provider<DeviceUser> userProvider;

  // Resolves each provider on every call; nothing is cached between get() calls.
  @Override
  public ThemeCategoryMenuRemoteDataSourceImpl get() {
    return newInstance(networkProvider.get(), urlProvider.get(), userProvider.get());
  }

  public static ThemeCategoryMenuRemoteDataSourceImpl newInstance(CoupangNetwork network,
      CategoryUrlProvider urlProvider, DeviceUser user) {
    return new ThemeCategoryMenuRemoteDataSourceImpl(network, urlProvider, user);
  }
}
