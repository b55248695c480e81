/*
 * Dagger factory for RequestNotificationPermissionLoggerImpl, which has no constructor
 * dependencies; get() delegates to newInstance, so each call returns a new logger.
 */
package com.telvilia.mobile.domain.notification.mornitoring.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestNotificationPermissionLoggerImpl_Factory implements Factory<RequestNotificationPermissionLoggerImpl> {
  @Override
  public RequestNotificationPermissionLoggerImpl get() {
    return newInstance();
  }

  public static RequestNotificationPermissionLoggerImpl newInstance() {
    return new RequestNotificationPermissionLoggerImpl();
  }

  /**
   * Holder idiom: the single factory instance is built only when this nested class is first
   * loaded.
   */
  private static final class InstanceHolder {
    static final RequestNotificationPermissionLoggerImpl_Factory INSTANCE = new RequestNotificationPermissionLoggerImpl_Factory();
  }
}
