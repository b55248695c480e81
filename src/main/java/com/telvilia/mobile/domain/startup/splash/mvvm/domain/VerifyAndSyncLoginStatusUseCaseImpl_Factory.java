/*
 * Supplies VerifyAndSyncLoginStatusUseCaseImpl objects for Dagger. It keeps providers for the
 * login status repository and the logout repository. get() resolves both, login status first, and
 * hands them through newInstance to the use case constructor. The use case therefore receives both
 * the status source and the logout path together.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.domain;

import com.telvilia.mobile.domain.startup.splash.mvvm.data.repository.LoginStatusRepository;
import com.telvilia.mobile.domain.startup.splash.mvvm.data.repository.LogoutRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerifyAndSyncLoginStatusUseCaseImpl_Factory implements Factory<VerifyAndSyncLoginStatusUseCaseImpl> {
  private final Provider<LoginStatusRepository> loginStatusRepositoryProvider;

  private final Provider<LogoutRepository> logoutRepositoryProvider;

  public VerifyAndSyncLoginStatusUseCaseImpl_Factory(
      Provider<LoginStatusRepository> loginStatusRepositoryProvider,
      Provider<LogoutRepository> logoutRepositoryProvider) {
    this.loginStatusRepositoryProvider = loginStatusRepositoryProvider;
    this.logoutRepositoryProvider = logoutRepositoryProvider;
  }

  @Override
  public VerifyAndSyncLoginStatusUseCaseImpl get() {
    // Evaluated left to right, so the login status repository is resolved before the logout
    // repository. Each call builds a new use case.
    return newInstance(loginStatusRepositoryProvider.get(), logoutRepositoryProvider.get());
  }

  /**
   * Argument order matches the use case constructor: login status, then logout.
   */
  public static VerifyAndSyncLoginStatusUseCaseImpl newInstance(
      LoginStatusRepository loginStatusRepository, LogoutRepository logoutRepository) {
    return new VerifyAndSyncLoginStatusUseCaseImpl(loginStatusRepository, logoutRepository);
  }
}
