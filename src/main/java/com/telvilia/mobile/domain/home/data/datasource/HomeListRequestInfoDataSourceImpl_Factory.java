/*
 * Creates HomeListRequestInfoDataSourceImpl for Dagger from four dependencies: a URL params
 * builder provider, the home data store, the device user and the second-depth category shared
 * preferences. get asks each provider for its value and passes the four values to newInstance. The
 * parameter order of newInstance matches the constructor, so the arguments must stay in this
 * order.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.data.sharedpref.SecondDepthCategoryDataSharedPref;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.domain.home.common.module.HomeDataStore;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeListRequestInfoDataSourceImpl_Factory implements Factory<HomeListRequestInfoDataSourceImpl> {
  // Holds a Provider of a UrlParamsBuilderProvider, which is itself a provider type, so get
  // removes only the outer Provider layer.
  private Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider;

  private Provider<HomeDataStore> homeDataStoreProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<SecondDepthCategoryDataSharedPref> secondDepthCategoryDataSharedPrefProvider;

  @Override
  public HomeListRequestInfoDataSourceImpl get() {
    // Each call builds a new instance, because this factory keeps nothing cached.
    return newInstance(urlParamsBuilderProvider.get(), homeDataStoreProvider.get(), deviceUserProvider.get(), secondDepthCategoryDataSharedPrefProvider.get());
  }

  public static HomeListRequestInfoDataSourceImpl newInstance(
      UrlParamsBuilderProvider urlParamsBuilderProvider, HomeDataStore homeDataStore,
      DeviceUser deviceUser, SecondDepthCategoryDataSharedPref secondDepthCategoryDataSharedPref) {
    return new HomeListRequestInfoDataSourceImpl(urlParamsBuilderProvider, homeDataStore, deviceUser, secondDepthCategoryDataSharedPref);
  }
}
