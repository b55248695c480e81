/*
 * Creates HomeAutoEasyLoginRepositoryImpl objects from three dependencies: a
 * MultiAccountsRepository, a BiometricAccountRepository and a MemberManager. get() reads each
 * provider, and newInstance passes the values to the constructor in that order. Nothing is cached,
 * so every call builds a new repository.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.platform.member.biometric.data.BiometricAccountRepository;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class HomeAutoEasyLoginRepositoryImpl_Factory implements Factory<HomeAutoEasyLoginRepositoryImpl> {
  private Provider<MultiAccountsRepository> repositoryProvider;

  private Provider<BiometricAccountRepository> biometricRepositoryProvider;

  private Provider<MemberManager> managerProvider;

  @Override
  public HomeAutoEasyLoginRepositoryImpl get() {
    // Providers are read left to right, so the multi-account repository is obtained before the
    // biometric repository and the manager.
    return newInstance(repositoryProvider.get(), biometricRepositoryProvider.get(), managerProvider.get());
  }

  public static HomeAutoEasyLoginRepositoryImpl newInstance(
      MultiAccountsRepository repository, BiometricAccountRepository biometricRepository,
      MemberManager manager) {
    return new HomeAutoEasyLoginRepositoryImpl(repository, biometricRepository, manager);
  }
}
