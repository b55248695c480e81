/*
 * Dagger factory that builds the notification-center repository on the local data source
 * interface, so any binding of that interface can be injected.
 */
package com.telvilia.mobile.domain.notification.data.repository;

import com.telvilia.mobile.domain.notification.data.datasource.NotificationCenterLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationCenterRepositoryImpl_Factory implements Factory<NotificationCenterRepositoryImpl> {
  private Provider<NotificationCenterLocalDataSource> sourceProvider;

  @Override
  public NotificationCenterRepositoryImpl get() {
    // The source is fetched from the provider on each call, so whether it is shared or new depends
    // on the provider and not on this factory.
    return newInstance(sourceProvider.get());
  }

  public static NotificationCenterRepositoryImpl newInstance(
      NotificationCenterLocalDataSource source) {
    return new NotificationCenterRepositoryImpl(source);
  }
}
