/*
 * Dagger Factory for PushBehaviorImpl. It keeps one Provider for each of the six constructor
 * arguments. get() resolves them in parameter order and passes them to newInstance, which calls
 * the public constructor. The Context provider is bound to the application context, which is what
 * PushBehaviorImpl relies on when it starts activities with FLAG_ACTIVITY_NEW_TASK.
 */
package com.telvilia.mobile.business.ecommerce;

import android.content.Context;

import com.telvilia.mobile.business.ecommerce.landing.push.PushSender;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.domain.notification.interfaces.badge.CountBadgeHandler;
import com.telvilia.mobile.domain.notification.interfaces.module.NotificationIconStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records that the Context dependency is the Hilt ApplicationContext. The
 * empty scope metadata marks the binding as unscoped.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PushBehaviorImpl_Factory implements Factory<PushBehaviorImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceUser> deviceUserProvider;

  private final Provider<CountBadgeHandler> countBadgeHandlerProvider;

  private final Provider<NotificationIconStore> notificationIconStoreProvider;

  private final Provider<PushSender> pushSenderProvider;

  private final Provider<NetworkUtilProvider> networkUtilProviderProvider;

  // Stores the providers without resolving them, so no dependency is created until get() is
  // called.
  public PushBehaviorImpl_Factory(Provider<Context> contextProvider,
      Provider<DeviceUser> deviceUserProvider,
      Provider<CountBadgeHandler> countBadgeHandlerProvider,
      Provider<NotificationIconStore> notificationIconStoreProvider,
      Provider<PushSender> pushSenderProvider, Provider<NetworkUtilProvider> networkUtilProviderProvider) {
    this.contextProvider = contextProvider;
    this.deviceUserProvider = deviceUserProvider;
    this.countBadgeHandlerProvider = countBadgeHandlerProvider;
    this.notificationIconStoreProvider = notificationIconStoreProvider;
    this.pushSenderProvider = pushSenderProvider;
    this.networkUtilProviderProvider = networkUtilProviderProvider;
  }

  @Override
  public PushBehaviorImpl get() {
    // Every get() asks each provider again and builds a new PushBehaviorImpl. Its request fields
    // and callbacks are therefore not shared between instances.
    return newInstance(contextProvider.get(), deviceUserProvider.get(), countBadgeHandlerProvider.get(), notificationIconStoreProvider.get(), pushSenderProvider.get(), networkUtilProviderProvider.get());
  }

  public static PushBehaviorImpl newInstance(Context context, DeviceUser deviceUser,
      CountBadgeHandler countBadgeHandler, NotificationIconStore notificationIconStore,
      PushSender pushSender, NetworkUtilProvider networkUtilProvider) {
    // Argument order must match the constructor. NotificationIconStore goes fourth and is handed
    // to PushBaseBehavior.
    return new PushBehaviorImpl(context, deviceUser, countBadgeHandler, notificationIconStore, pushSender, networkUtilProvider);
  }
}
