/*
 * Provides NoticePopupLocalDataSourceImpl to Dagger on top of HomeSharedPreference: get takes the
 * preference from its provider and newInstance calls the constructor with it.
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
public final class NoticePopupLocalDataSourceImpl_Factory implements Factory<NoticePopupLocalDataSourceImpl> {
  private Provider<HomeSharedPreference> preferenceProvider;

  @Override
  public NoticePopupLocalDataSourceImpl get() {
    // Builds a new instance on every call, and the factory keeps no reference to earlier ones.
    return newInstance(preferenceProvider.get());
  }

  public static NoticePopupLocalDataSourceImpl newInstance(HomeSharedPreference preference) {
    return new NoticePopupLocalDataSourceImpl(preference);
  }
}
