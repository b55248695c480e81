/*
 * Dagger factory that constructs GetNotificationCenterDefaultUrlUseCaseImpl around a
 * NotificationCenterRepository taken from its provider. get() and newInstance() both end in the
 * constructor, and each call makes a new use case.
 */
package com.telvilia.mobile.domain.notification.domain;

import com.telvilia.mobile.domain.notification.data.repository.NotificationCenterRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetNotificationCenterDefaultUrlUseCaseImpl_Factory implements Factory<GetNotificationCenterDefaultUrlUseCaseImpl> {
  private Provider<NotificationCenterRepository> repositoryProvider;

  @Override
  public GetNotificationCenterDefaultUrlUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Lets callers build the use case directly with a repository they choose, bypassing the
   * provider.
   */
  public static GetNotificationCenterDefaultUrlUseCaseImpl newInstance(
      NotificationCenterRepository repository) {
    return new GetNotificationCenterDefaultUrlUseCaseImpl(repository);
  }
}
