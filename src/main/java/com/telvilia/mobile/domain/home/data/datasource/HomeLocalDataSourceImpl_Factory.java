/*
 * Yields HomeLocalDataSourceImpl for Dagger: get obtains a HomeSharedPreference from its provider
 * and passes it to newInstance. newInstance wraps the single constructor call, so code outside
 * injection can build the same object.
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
public final class HomeLocalDataSourceImpl_Factory implements Factory<HomeLocalDataSourceImpl> {
  private Provider<HomeSharedPreference> preferenceProvider;

  @Override
  public HomeLocalDataSourceImpl get() {
    // Builds a new object per call, because the factory keeps no instance.
    return newInstance(preferenceProvider.get());
  }

  public static HomeLocalDataSourceImpl newInstance(HomeSharedPreference preference) {
    return new HomeLocalDataSourceImpl(preference);
  }
}
