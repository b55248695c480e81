/*
 * Builds NotificationCenterViewModel instances for the dependency-injection graph. get() pulls one
 * value from each of six providers and passes them, in constructor order, to newInstance, which
 * calls the view model's constructor directly.
 */
package com.telvilia.mobile.domain.notification.viewmodels;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.domain.notification.domain.GetNotificationCenterDefaultUrlUseCase;
import com.telvilia.mobile.domain.notification.domain.UpdateAllPushSettingsOnUseCase;
import com.telvilia.mobile.domain.notification.interfaces.badge.CountBadgeHandler;
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;
import com.telvilia.mobile.domain.notification.model.NotificationCenterFragmentModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Each get() call builds a new view model, and nothing is cached here. Any reuse depends on
 * whoever holds this factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationCenterViewModel_Factory implements Factory<NotificationCenterViewModel> {
  /**
   * Each dependency is held as a provider, so its value is looked up on every get() call rather
   * than once when the factory is created.
   */
  private Provider<UpdateAllPushSettingsOnUseCase> updateAllPushSettingsOnUseCaseProvider;

  private Provider<GetNotificationCenterDefaultUrlUseCase> getNotificationCenterDefaultUrlUseCaseProvider;

  private Provider<CountBadgeHandler> countBadgeHandlerProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<PushBehavior> pushBehaviorProvider;

  private Provider<NotificationCenterFragmentModel> modelProvider;

  @Override
  public NotificationCenterViewModel get() {
    // The arguments must stay in the exact order of newInstance's parameters. The casts only
    // restate the types the providers already declare.
    return newInstance((UpdateAllPushSettingsOnUseCase) updateAllPushSettingsOnUseCaseProvider.get(), (GetNotificationCenterDefaultUrlUseCase) getNotificationCenterDefaultUrlUseCaseProvider.get(), (CountBadgeHandler) countBadgeHandlerProvider.get(), (DeviceUser) deviceUserProvider.get(), (PushBehavior) pushBehaviorProvider.get(), (NotificationCenterFragmentModel) modelProvider.get());
  }

  /**
   * Callers that already hold all six values can build the view model here without providers. No
   * checks are added, so nulls reach the constructor unchanged.
   */
  public static NotificationCenterViewModel newInstance(
      UpdateAllPushSettingsOnUseCase updateAllPushSettingsOnUseCase,
      GetNotificationCenterDefaultUrlUseCase getNotificationCenterDefaultUrlUseCase,
      CountBadgeHandler countBadgeHandler, DeviceUser deviceUser, PushBehavior pushBehavior,
      NotificationCenterFragmentModel model) {
    return new NotificationCenterViewModel(updateAllPushSettingsOnUseCase, getNotificationCenterDefaultUrlUseCase, countBadgeHandler, deviceUser, pushBehavior, model);
  }
}
