/*
 * Creates AutoEasyLoginV2HandlerImpl for Dagger. It stores providers of GetAccountsUseCase,
 * GetAutoEasyLoginEnableUseCase and GetBiometricAccountUseCase, and resolves all three in get()
 * before calling newInstance.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import com.telvilia.mobile.platform.member.biometric.domain.usecase.GetBiometricAccountUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata names no scope and this class caches nothing, so each get() builds a new handler.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AutoEasyLoginV2HandlerImpl_Factory implements Factory<AutoEasyLoginV2HandlerImpl> {
  private final Provider<GetAccountsUseCase> accountsProvider;

  private final Provider<GetAutoEasyLoginEnableUseCase> autoEasyLoginEnableProvider;

  private final Provider<GetBiometricAccountUseCase> biometricAccountProvider;

  public AutoEasyLoginV2HandlerImpl_Factory(Provider<GetAccountsUseCase> accountsProvider,
      Provider<GetAutoEasyLoginEnableUseCase> autoEasyLoginEnableProvider,
      Provider<GetBiometricAccountUseCase> biometricAccountProvider) {
    this.accountsProvider = accountsProvider;
    this.autoEasyLoginEnableProvider = autoEasyLoginEnableProvider;
    this.biometricAccountProvider = biometricAccountProvider;
  }

  @Override
  public AutoEasyLoginV2HandlerImpl get() {
    return newInstance(accountsProvider.get(), autoEasyLoginEnableProvider.get(), biometricAccountProvider.get());
  }

  /**
   * Builds the handler straight from instances, in constructor order.
   */
  public static AutoEasyLoginV2HandlerImpl newInstance(GetAccountsUseCase accounts,
      GetAutoEasyLoginEnableUseCase autoEasyLoginEnable,
      GetBiometricAccountUseCase biometricAccount) {
    return new AutoEasyLoginV2HandlerImpl(accounts, autoEasyLoginEnable, biometricAccount);
  }
}
