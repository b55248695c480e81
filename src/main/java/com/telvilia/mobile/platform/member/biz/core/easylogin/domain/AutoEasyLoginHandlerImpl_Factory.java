/*
 * Creates AutoEasyLoginHandlerImpl instances for Dagger. The constructor stores providers for
 * GetAccountsUseCase, GetAutoEasyLoginEnableUseCase and GetBiometricAccountUseCase. get() resolves
 * all three before delegating to newInstance.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import com.telvilia.mobile.platform.member.biometric.domain.usecase.GetBiometricAccountUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata names no scope, and get() caches nothing, so each get() call builds a fresh
 * handler.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AutoEasyLoginHandlerImpl_Factory implements Factory<AutoEasyLoginHandlerImpl> {
  private final Provider<GetAccountsUseCase> accountsProvider;

  private final Provider<GetAutoEasyLoginEnableUseCase> autoEasyLoginEnableProvider;

  private final Provider<GetBiometricAccountUseCase> biometricAccountProvider;

  public AutoEasyLoginHandlerImpl_Factory(Provider<GetAccountsUseCase> accountsProvider,
      Provider<GetAutoEasyLoginEnableUseCase> autoEasyLoginEnableProvider,
      Provider<GetBiometricAccountUseCase> biometricAccountProvider) {
    this.accountsProvider = accountsProvider;
    this.autoEasyLoginEnableProvider = autoEasyLoginEnableProvider;
    this.biometricAccountProvider = biometricAccountProvider;
  }

  @Override
  public AutoEasyLoginHandlerImpl get() {
    return newInstance(accountsProvider.get(), autoEasyLoginEnableProvider.get(), biometricAccountProvider.get());
  }

  /**
   * Forwards the three dependencies in constructor order, for building the handler without
   * providers.
   */
  public static AutoEasyLoginHandlerImpl newInstance(GetAccountsUseCase accounts,
      GetAutoEasyLoginEnableUseCase autoEasyLoginEnable,
      GetBiometricAccountUseCase biometricAccount) {
    return new AutoEasyLoginHandlerImpl(accounts, autoEasyLoginEnable, biometricAccount);
  }
}
