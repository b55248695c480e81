/*
 * Dagger factory for BadgeLocalDataSourceImpl. get() asks the stored BadgeSharedPref provider for
 * a value on every call and passes it to newInstance, so each get() builds a new data source.
 * newInstance can also be called directly with a preference object already in hand.
 */
package com.telvilia.mobile.domain.notification.mvvm.datasource;

import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref;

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
public final class BadgeLocalDataSourceImpl_Factory implements Factory<BadgeLocalDataSourceImpl> {
  private Provider<BadgeSharedPref> prefProvider;

  public BadgeLocalDataSourceImpl_Factory(Provider<BadgeSharedPref> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public BadgeLocalDataSourceImpl get() {
    return newInstance(prefProvider.get());
  }

  public static BadgeLocalDataSourceImpl newInstance(BadgeSharedPref pref) {
    return new BadgeLocalDataSourceImpl(pref);
  }
}
