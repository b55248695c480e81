/*
 * Dagger factory for the notification-center preference store, which has no dependencies, so get
 * simply constructs a new one.
 */
package com.telvilia.mobile.domain.notification.data.sharedpref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationCenterSharedPreferenceImpl_Factory implements Factory<NotificationCenterSharedPreferenceImpl> {
  @Override
  public NotificationCenterSharedPreferenceImpl get() {
    return newInstance();
  }

  public static NotificationCenterSharedPreferenceImpl newInstance() {
    return new NotificationCenterSharedPreferenceImpl();
  }

  /**
   * Holds a single factory instance in a nested class, so the JVM creates it lazily on first
   * access to the holder.
   */
  private static final class InstanceHolder {
    static final NotificationCenterSharedPreferenceImpl_Factory INSTANCE = new NotificationCenterSharedPreferenceImpl_Factory();
  }
}
