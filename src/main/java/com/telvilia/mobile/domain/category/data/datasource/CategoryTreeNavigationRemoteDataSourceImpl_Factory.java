/*
 * Dagger factory for CategoryTreeNavigationRemoteDataSourceImpl. It takes the same three
 * dependencies as the menu factory, in the same order, and passes them to the constructor. It
 * builds a new data source each time.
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
public final class CategoryTreeNavigationRemoteDataSourceImpl_Factory implements Factory<CategoryTreeNavigationRemoteDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  private Provider<CategoryUrlProvider> urlProvider;

  private Provider<DeviceUser> userProvider;

  // Calls each provider once per get(), in parameter order, then delegates to newInstance.
  @Override
  public CategoryTreeNavigationRemoteDataSourceImpl get() {
    return newInstance(networkProvider.get(), urlProvider.get(), userProvider.get());
  }

  public static CategoryTreeNavigationRemoteDataSourceImpl newInstance(CoupangNetwork network,
      CategoryUrlProvider urlProvider, DeviceUser user) {
    return new CategoryTreeNavigationRemoteDataSourceImpl(network, urlProvider, user);
  }
}
