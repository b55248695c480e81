/*
 * Dagger factory that produces NotificationModelProviderImpl by pulling one dependency from each
 * of four providers on every get() call. No instance is cached here, so each get() builds a fresh
 * object, and newInstance offers the same construction to callers that already hold the
 * dependencies.
 */
package com.telvilia.mobile.domain.notification.model;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationModelProviderImpl_Factory implements Factory<NotificationModelProviderImpl> {
  private Provider<PushBehavior> behaviorProvider;

  private Provider<CoupangNetwork> networkProvider;

  private Provider<DeviceUser> userProvider;

  private Provider<SchemeHandler> handlerProvider;

  @Override
  public NotificationModelProviderImpl get() {
    // Argument order must match the constructor: behavior, network, user, handler.
    return newInstance(behaviorProvider.get(), networkProvider.get(), userProvider.get(), handlerProvider.get());
  }

  public static NotificationModelProviderImpl newInstance(PushBehavior behavior,
      CoupangNetwork network, DeviceUser user, SchemeHandler handler) {
    return new NotificationModelProviderImpl(behavior, network, user, handler);
  }
}
