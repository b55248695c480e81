/*
 * Dagger factory that constructs CheckNotificationPermissionChangeUseCaseImpl from two
 * repositories. get() reads the restock-permission repository and then the push-setting repository
 * from their providers and passes them, in that order, to the constructor through newInstance.
 * Each call yields a new use case.
 */
package com.telvilia.mobile.domain.notification.domain;

import com.telvilia.mobile.domain.notification.interfaces.mvvm.repositorry.RestockNotificationPermissionRepository;
import com.telvilia.mobile.domain.notification.interfaces.mvvm.repositorry.UpdatePushSettingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckNotificationPermissionChangeUseCaseImpl_Factory implements Factory<CheckNotificationPermissionChangeUseCaseImpl> {
  private Provider<RestockNotificationPermissionRepository> restockRepositoryProvider;

  private Provider<UpdatePushSettingRepository> updateRepositoryProvider;

  @Override
  public CheckNotificationPermissionChangeUseCaseImpl get() {
    return newInstance(restockRepositoryProvider.get(), updateRepositoryProvider.get());
  }

  /**
   * Parameter order follows the constructor: the restock repository comes first and the update
   * repository second. The two have distinct types, so swapping them fails to compile rather than
   * silently mixing them up.
   */
  public static CheckNotificationPermissionChangeUseCaseImpl newInstance(
      RestockNotificationPermissionRepository restockRepository,
      UpdatePushSettingRepository updateRepository) {
    return new CheckNotificationPermissionChangeUseCaseImpl(restockRepository, updateRepository);
  }
}
