/*
 * Creates AutoEasyLoginMultiAccountsHandlerImpl for Dagger from three providers:
 * GetAccountsUseCase, GetAutoEasyLoginEnableUseCase and GetBiometricAccountUseCase. The
 * constructor only stores them, and get() resolves all three and passes them to newInstance.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import com.telvilia.mobile.platform.member.biometric.domain.usecase.GetBiometricAccountUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is named in the metadata and no instance is kept, so every get() returns a new handler.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AutoEasyLoginMultiAccountsHandlerImpl_Factory implements Factory<AutoEasyLoginMultiAccountsHandlerImpl> {
  private final Provider<GetAccountsUseCase> accountsProvider;

  private final Provider<GetAutoEasyLoginEnableUseCase> autoEasyLoginEnableProvider;

  private final Provider<GetBiometricAccountUseCase> biometricAccountProvider;

  public AutoEasyLoginMultiAccountsHandlerImpl_Factory(
      Provider<GetAccountsUseCase> accountsProvider,
      Provider<GetAutoEasyLoginEnableUseCase> autoEasyLoginEnableProvider,
      Provider<GetBiometricAccountUseCase> biometricAccountProvider) {
    this.accountsProvider = accountsProvider;
    this.autoEasyLoginEnableProvider = autoEasyLoginEnableProvider;
    this.biometricAccountProvider = biometricAccountProvider;
  }

  @Override
  public AutoEasyLoginMultiAccountsHandlerImpl get() {
    return newInstance(accountsProvider.get(), autoEasyLoginEnableProvider.get(), biometricAccountProvider.get());
  }

  /**
   * Direct construction path for callers that already hold the three instances. Arguments keep the
   * constructor's order.
   */
  public static AutoEasyLoginMultiAccountsHandlerImpl newInstance(GetAccountsUseCase accounts,
      GetAutoEasyLoginEnableUseCase autoEasyLoginEnable,
      GetBiometricAccountUseCase biometricAccount) {
    return new AutoEasyLoginMultiAccountsHandlerImpl(accounts, autoEasyLoginEnable, biometricAccount);
  }
}
