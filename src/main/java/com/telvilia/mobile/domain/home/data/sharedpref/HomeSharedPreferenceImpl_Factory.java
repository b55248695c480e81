/*
 * Dagger factory that builds HomeSharedPreferenceImpl from a CoupangSharedPref supplied through a
 * provider. The provider is stored at construction and resolved only when a preference object is
 * requested.
 */
package com.telvilia.mobile.domain.home.data.sharedpref;

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;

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
public final class HomeSharedPreferenceImpl_Factory implements Factory<HomeSharedPreferenceImpl> {
  private final Provider<CoupangSharedPref> preferenceProvider;

  public HomeSharedPreferenceImpl_Factory(Provider<CoupangSharedPref> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public HomeSharedPreferenceImpl get() {
    // Resolves the preference provider on each call and constructs a new HomeSharedPreferenceImpl.
    return newInstance(preferenceProvider.get());
  }

  // Builds the instance from an existing CoupangSharedPref, without going through a provider.
  public static HomeSharedPreferenceImpl newInstance(CoupangSharedPref preference) {
    return new HomeSharedPreferenceImpl(preference);
  }
}
