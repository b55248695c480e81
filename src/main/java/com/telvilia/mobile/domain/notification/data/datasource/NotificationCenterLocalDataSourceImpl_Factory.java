/*
 * Dagger factory that builds the notification-center local data source from a device user and a
 * notification-center preference store. Both are pulled from their providers on each get call.
 */
package com.telvilia.mobile.domain.notification.data.datasource;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.domain.notification.data.sharedpref.NotificationCenterSharedPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationCenterLocalDataSourceImpl_Factory implements Factory<NotificationCenterLocalDataSourceImpl> {
  private Provider<DeviceUser> userProvider;

  private Provider<NotificationCenterSharedPreference> preferenceProvider;

  @Override
  public NotificationCenterLocalDataSourceImpl get() {
    // Both providers are asked again on every call, so a new data source is built each time unless
    // a provider hands back a shared instance.
    return newInstance(userProvider.get(), preferenceProvider.get());
  }

  /**
   * Builds the data source without going through providers; the arguments go straight to the
   * constructor in the same order.
   */
  public static NotificationCenterLocalDataSourceImpl newInstance(DeviceUser user,
      NotificationCenterSharedPreference preference) {
    return new NotificationCenterLocalDataSourceImpl(user, preference);
  }
}
