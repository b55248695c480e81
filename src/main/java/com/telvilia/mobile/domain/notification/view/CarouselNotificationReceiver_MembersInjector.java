/*
 * Fills the two injectable fields of a CarouselNotificationReceiver, its NotificationIconStore and
 * PushBehavior, with objects taken from providers given at construction. injectMembers asks each
 * provider once per call and passes the result to a static setter. The setters can also be called
 * alone with an object the caller already holds.
 */
package com.telvilia.mobile.domain.notification.view;

import com.telvilia.mobile.domain.notification.interfaces.module.NotificationIconStore;
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CarouselNotificationReceiver_MembersInjector implements MembersInjector<CarouselNotificationReceiver> {
  private final Provider<NotificationIconStore> notificationIconStoreProvider;

  private final Provider<PushBehavior> pushBehaviorProvider;

  public CarouselNotificationReceiver_MembersInjector(
      Provider<NotificationIconStore> notificationIconStoreProvider,
      Provider<PushBehavior> pushBehaviorProvider) {
    this.notificationIconStoreProvider = notificationIconStoreProvider;
    this.pushBehaviorProvider = pushBehaviorProvider;
  }

  @Override
  public void injectMembers(CarouselNotificationReceiver instance) {
    // The icon store is set before the push behavior. Because the providers are asked again on
    // every call, a receiver gets a fresh or a shared object depending on how each provider is
    // bound.
    injectNotificationIconStore(instance, notificationIconStoreProvider.get());
    injectPushBehavior(instance, pushBehaviorProvider.get());
  }

  public static void injectNotificationIconStore(CarouselNotificationReceiver instance,
      NotificationIconStore notificationIconStore) {
    instance.notificationIconStore = notificationIconStore;
  }

  public static void injectPushBehavior(CarouselNotificationReceiver instance,
      PushBehavior pushBehavior) {
    instance.pushBehavior = pushBehavior;
  }
}
