/*
 * Dagger factory for the restock notification permission repository. Its source type comes from
 * the interfaces mvvm datasource package, not the data datasource package used by the sibling
 * factories.
 */
package com.telvilia.mobile.domain.notification.data.repository;

import com.telvilia.mobile.domain.notification.interfaces.mvvm.datasource.NotificationPermissionLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RestockNotificationPermissionRepositoryImpl_Factory implements Factory<RestockNotificationPermissionRepositoryImpl> {
  private Provider<NotificationPermissionLocalDataSource> sourceProvider;

  @Override
  public RestockNotificationPermissionRepositoryImpl get() {
    // Builds a new repository around whatever data source the provider yields at this moment,
    // passing it through newInstance.
    return newInstance(sourceProvider.get());
  }

  public static RestockNotificationPermissionRepositoryImpl newInstance(
      NotificationPermissionLocalDataSource source) {
    return new RestockNotificationPermissionRepositoryImpl(source);
  }
}
