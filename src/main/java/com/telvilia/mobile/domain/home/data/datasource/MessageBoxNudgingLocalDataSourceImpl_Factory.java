/*
 * Provides MessageBoxNudgingLocalDataSourceImpl to Dagger, built on HomeSharedPreference: get
 * fetches the preference from its provider and newInstance makes the single constructor call.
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
public final class MessageBoxNudgingLocalDataSourceImpl_Factory implements Factory<MessageBoxNudgingLocalDataSourceImpl> {
  private Provider<HomeSharedPreference> preferenceProvider;

  @Override
  public MessageBoxNudgingLocalDataSourceImpl get() {
    // Nothing is cached, so each call returns a new instance around whatever preference object the
    // provider yields.
    return newInstance(preferenceProvider.get());
  }

  public static MessageBoxNudgingLocalDataSourceImpl newInstance(HomeSharedPreference preference) {
    return new MessageBoxNudgingLocalDataSourceImpl(preference);
  }
}
