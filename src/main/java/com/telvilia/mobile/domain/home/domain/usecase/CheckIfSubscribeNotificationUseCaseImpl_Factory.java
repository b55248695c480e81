/*
 * Dagger factory that pairs the home section repository with the device user to build
 * CheckIfSubscribeNotificationUseCaseImpl. get() reads both providers and passes their values
 * through newInstance to the constructor. Nothing is cached, so each call makes a new use case.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.domain.home.data.repository.HomeSectionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CheckIfSubscribeNotificationUseCaseImpl_Factory implements Factory<CheckIfSubscribeNotificationUseCaseImpl> {
  private final Provider<HomeSectionRepository> homeSectionRepositoryProvider;

  // The factory for ManageMainStateUseCaseImpl also injects DeviceUser; whether the two receive
  // one object depends on how that binding is scoped.
  private final Provider<DeviceUser> deviceUserProvider;

  public CheckIfSubscribeNotificationUseCaseImpl_Factory(
      Provider<HomeSectionRepository> homeSectionRepositoryProvider,
      Provider<DeviceUser> deviceUserProvider) {
    this.homeSectionRepositoryProvider = homeSectionRepositoryProvider;
    this.deviceUserProvider = deviceUserProvider;
  }

  @Override
  public CheckIfSubscribeNotificationUseCaseImpl get() {
    // The repository comes first and the device user second, matching the constructor.
    return newInstance(homeSectionRepositoryProvider.get(), deviceUserProvider.get());
  }

  public static CheckIfSubscribeNotificationUseCaseImpl newInstance(
      HomeSectionRepository homeSectionRepository, DeviceUser deviceUser) {
    return new CheckIfSubscribeNotificationUseCaseImpl(homeSectionRepository, deviceUser);
  }
}
