/*
 * Dagger factory that builds a DisplayM1BannerDataSourceImpl from a HomeSharedPreference. get
 * resolves the provider, and newInstance performs the construction.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference;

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
public final class DisplayM1BannerDataSourceImpl_Factory implements Factory<DisplayM1BannerDataSourceImpl> {
  private final Provider<HomeSharedPreference> preferenceProvider;

  public DisplayM1BannerDataSourceImpl_Factory(
      Provider<HomeSharedPreference> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public DisplayM1BannerDataSourceImpl get() {
    // Asks the preference provider on each call and returns a new data source around the result.
    return newInstance(preferenceProvider.get());
  }

  // Direct construction for callers that already hold the preference object.
  public static DisplayM1BannerDataSourceImpl newInstance(HomeSharedPreference preference) {
    return new DisplayM1BannerDataSourceImpl(preference);
  }
}
