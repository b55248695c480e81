/*
 * Creates NotificationRemoteIntentBuilderImpl objects for Dagger. The builder takes no
 * dependencies, so get() delegates straight to newInstance(), which calls the no-argument
 * constructor.
 */
package com.telvilia.mobile.domain.notification.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationRemoteIntentBuilderImpl_Factory implements Factory<NotificationRemoteIntentBuilderImpl> {
  @Override
  public NotificationRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  /**
   * Each call constructs a new builder, and nothing here caches it, so two calls never return the
   * same object.
   */
  public static NotificationRemoteIntentBuilderImpl newInstance() {
    return new NotificationRemoteIntentBuilderImpl();
  }

  private static final class InstanceHolder {
    static final NotificationRemoteIntentBuilderImpl_Factory INSTANCE = new NotificationRemoteIntentBuilderImpl_Factory();
  }
}
