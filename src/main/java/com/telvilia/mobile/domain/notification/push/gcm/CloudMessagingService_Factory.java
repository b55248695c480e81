/*
 * Dagger factory that builds CloudMessagingService from three providers. get() asks each provider
 * for a value on every call and constructs a new service each time, with nothing cached. create()
 * wraps the providers in a factory, and newInstance() builds a service directly from ready
 * dependencies.
 */
package com.telvilia.mobile.domain.notification.push.gcm;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.notification.interfaces.module.MessagingTokenUpdater;
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CloudMessagingService_Factory implements Factory<CloudMessagingService> {
  private Provider<PushBehavior> pushBehaviorProvider;

  private Provider<MessagingTokenUpdater> messagingTokenUpdaterProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  public CloudMessagingService_Factory(Provider<PushBehavior> pushBehaviorProvider,
      Provider<MessagingTokenUpdater> messagingTokenUpdaterProvider,
      Provider<CrashlyticsWrapper> crashlyticsWrapperProvider) {
    this.pushBehaviorProvider = pushBehaviorProvider;
    this.messagingTokenUpdaterProvider = messagingTokenUpdaterProvider;
    this.crashlyticsWrapperProvider = crashlyticsWrapperProvider;
  }

  /**
   * Lives in the same package, so it can reach the package-private constructor; the argument order
   * must match that constructor.
   */
  public static CloudMessagingService newInstance(PushBehavior pushBehavior,
      MessagingTokenUpdater messagingTokenUpdater, CrashlyticsWrapper crashlyticsWrapper) {
    return new CloudMessagingService(pushBehavior, messagingTokenUpdater, crashlyticsWrapper);
  }

  @Override
  public CloudMessagingService get() {
    // Provider values are fetched in constructor order: push behavior, token updater, crash
    // wrapper.
    return newInstance(pushBehaviorProvider.get(), messagingTokenUpdaterProvider.get(), crashlyticsWrapperProvider.get());
  }

  public static Factory<CloudMessagingService> create(Provider<PushBehavior> pushBehaviorProvider,
      Provider<MessagingTokenUpdater> messagingTokenUpdaterProvider,
      Provider<CrashlyticsWrapper> crashlyticsWrapperProvider) {
    return new CloudMessagingService_Factory(pushBehaviorProvider, messagingTokenUpdaterProvider, crashlyticsWrapperProvider);
  }
}
