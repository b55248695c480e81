/*
 * Dagger factory that constructs RequestRestockAfterPermissionCheckUseCaseImpl. get() reads a
 * RestockNotificationPermissionRepository from its provider and passes it to the constructor
 * through newInstance, so each call returns a separate use case.
 */
package com.telvilia.mobile.domain.notification.domain;

import com.telvilia.mobile.domain.notification.interfaces.mvvm.repositorry.RestockNotificationPermissionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestRestockAfterPermissionCheckUseCaseImpl_Factory implements Factory<RequestRestockAfterPermissionCheckUseCaseImpl> {
  private Provider<RestockNotificationPermissionRepository> repositoryProvider;

  @Override
  public RequestRestockAfterPermissionCheckUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static construction path that takes the repository directly, for callers that already hold one
   * and need no provider.
   */
  public static RequestRestockAfterPermissionCheckUseCaseImpl newInstance(
      RestockNotificationPermissionRepository repository) {
    return new RequestRestockAfterPermissionCheckUseCaseImpl(repository);
  }
}
