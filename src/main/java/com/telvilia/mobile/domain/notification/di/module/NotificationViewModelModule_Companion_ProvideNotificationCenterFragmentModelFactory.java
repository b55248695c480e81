/*
 * Dagger factory that produces the NotificationCenterFragmentModel. get() reads a PushBehavior
 * from its provider, passes it to the companion of NotificationViewModelModule, and returns that
 * value through Preconditions.d. The metadata records no scope, and no instance is kept.
 */
package com.telvilia.mobile.domain.notification.di.module;

import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;
import com.telvilia.mobile.domain.notification.model.NotificationCenterFragmentModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationViewModelModule_Companion_ProvideNotificationCenterFragmentModelFactory implements Factory<NotificationCenterFragmentModel> {
  /**
   * This provider is read once per get() call, so each model gets whatever PushBehavior the
   * provider hands out at that moment.
   */
  private Provider<PushBehavior> pushBehaviorProvider;

  @Override
  public NotificationCenterFragmentModel get() {
    return provideNotificationCenterFragmentModel(pushBehaviorProvider.get());
  }

  public static NotificationCenterFragmentModel provideNotificationCenterFragmentModel(
      PushBehavior pushBehavior) {
    return Preconditions.d(NotificationViewModelModule.Companion.provideNotificationCenterFragmentModel(pushBehavior));
  }
}
