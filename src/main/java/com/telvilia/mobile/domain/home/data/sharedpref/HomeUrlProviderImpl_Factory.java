/*
 * Dagger factory that builds HomeUrlProviderImpl from a NetworkSharedPreference supplied through a
 * provider. The provider is stored at construction and resolved only when a URL provider is
 * requested.
 */
package com.telvilia.mobile.domain.home.data.sharedpref;

import com.telvilia.mobile.common.network.data.sharedpref.NetworkSharedPreference;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HomeUrlProviderImpl_Factory implements Factory<HomeUrlProviderImpl> {
  private final Provider<NetworkSharedPreference> preferenceProvider;

  public HomeUrlProviderImpl_Factory(Provider<NetworkSharedPreference> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public HomeUrlProviderImpl get() {
    // Resolves the network preference provider on each call and constructs a new
    // HomeUrlProviderImpl.
    return newInstance(preferenceProvider.get());
  }

  // Builds the instance from an existing NetworkSharedPreference, without going through a
  // provider.
  public static HomeUrlProviderImpl newInstance(NetworkSharedPreference preference) {
    return new HomeUrlProviderImpl(preference);
  }
}
