/*
 * Dagger factory for the notification-permission local data source, which it builds from a single
 * push-behavior dependency.
 */
package com.telvilia.mobile.domain.notification.data.datasource;

import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationPermissionLocalDataSourceImpl_Factory implements Factory<NotificationPermissionLocalDataSourceImpl> {
  private Provider<PushBehavior> behaviorProvider;

  @Override
  public NotificationPermissionLocalDataSourceImpl get() {
    // Resolves the push behavior from its provider at call time, then delegates to newInstance so
    // both creation paths construct the object the same way.
    return newInstance(behaviorProvider.get());
  }

  public static NotificationPermissionLocalDataSourceImpl newInstance(PushBehavior behavior) {
    return new NotificationPermissionLocalDataSourceImpl(behavior);
  }
}
