/*
 * Supplies HomeLingoDataSourceImpl to Dagger: get takes a HomeSharedPreference from the provider
 * and passes it to newInstance. Injected objects and objects built by calling newInstance directly
 * therefore go through the same constructor call.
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
public final class HomeLingoDataSourceImpl_Factory implements Factory<HomeLingoDataSourceImpl> {
  private Provider<HomeSharedPreference> preferenceProvider;

  @Override
  public HomeLingoDataSourceImpl get() {
    // The provider is queried on every call, so each get builds a new object.
    return newInstance(preferenceProvider.get());
  }

  public static HomeLingoDataSourceImpl newInstance(HomeSharedPreference preference) {
    return new HomeLingoDataSourceImpl(preference);
  }
}
