/*
 * Dagger factory that builds CheckNotificationPermissionChangeWithCartItemUseCaseImpl from two
 * providers, one for the restock notification permission repository and one for the push setting
 * repository. Each call to get pulls a value from both providers and hands them to newInstance.
 */
package com.telvilia.mobile.domain.cart.domain.impl;

import com.telvilia.mobile.domain.cart.data.repository.CartRestockNotificationPermissionRepository;
import com.telvilia.mobile.domain.notification.interfaces.mvvm.repositorry.UpdatePushSettingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CheckNotificationPermissionChangeWithCartItemUseCaseImpl_Factory implements Factory<CheckNotificationPermissionChangeWithCartItemUseCaseImpl> {
  private Provider<CartRestockNotificationPermissionRepository> repositoryProvider;

  private Provider<UpdatePushSettingRepository> updatePushSettingRepositoryProvider;

  @Override
  public CheckNotificationPermissionChangeWithCartItemUseCaseImpl get() {
    // Arguments follow constructor order, with the permission repository first and the push
    // setting repository second.
    return newInstance(repositoryProvider.get(), updatePushSettingRepositoryProvider.get());
  }

  /**
   * Being static, it lets callers build the use case without a factory instance.
   */
  public static CheckNotificationPermissionChangeWithCartItemUseCaseImpl newInstance(
      CartRestockNotificationPermissionRepository repository,
      UpdatePushSettingRepository updatePushSettingRepository) {
    return new CheckNotificationPermissionChangeWithCartItemUseCaseImpl(repository, updatePushSettingRepository);
  }
}
