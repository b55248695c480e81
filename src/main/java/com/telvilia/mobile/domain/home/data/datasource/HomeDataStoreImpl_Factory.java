/*
 * Builds HomeDataStoreImpl objects for Dagger: get takes a HomeSharedPreference from the provider
 * and hands it to newInstance, and newInstance is the only place in this factory that calls the
 * constructor.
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeDataStoreImpl_Factory implements Factory<HomeDataStoreImpl> {
  private Provider<HomeSharedPreference> preferenceProvider;

  @Override
  public HomeDataStoreImpl get() {
    // Each call builds a new instance, because this method keeps no cached object.
    return newInstance(preferenceProvider.get());
  }

  public static HomeDataStoreImpl newInstance(HomeSharedPreference preference) {
    return new HomeDataStoreImpl(preference);
  }
}
