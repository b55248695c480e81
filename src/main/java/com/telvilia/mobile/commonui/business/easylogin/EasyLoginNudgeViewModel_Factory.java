/*
 * Builds EasyLoginNudgeViewModel from six dependencies. The instance path keeps one provider per
 * dependency and resolves them all in get(). The static newInstance takes already-resolved
 * objects, so a caller holding them can skip the providers. Both paths end in the same constructor
 * call with the same argument order.
 */
package com.telvilia.mobile.commonui.business.easylogin;

import androidx.lifecycle.SavedStateHandle;

import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.DeleteAccountUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAccountsUseCase;
import com.telvilia.mobile.platform.member.easyloginv2.domain.usecase.RegisterEasyLoginV2UseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EasyLoginNudgeViewModel_Factory implements Factory<EasyLoginNudgeViewModel> {
  /**
   * These provider fields are assigned once in the constructor and never replaced. None is
   * null-checked here, so a null provider surfaces as a NullPointerException only when get()
   * dereferences it.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetAccountsUseCase> getAccountsUseCaseProvider;

  private final Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

  private final Provider<EasyLoginNudgeLogger> loggerProvider;

  private final Provider<LocaleBehaviorProvider> localeBehaviorProviderProvider;

  private final Provider<RegisterEasyLoginV2UseCase> registerEasyLoginV2UseCaseProvider;

  public EasyLoginNudgeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetAccountsUseCase> getAccountsUseCaseProvider,
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider,
      Provider<EasyLoginNudgeLogger> loggerProvider,
      Provider<LocaleBehaviorProvider> localeBehaviorProviderProvider,
      Provider<RegisterEasyLoginV2UseCase> registerEasyLoginV2UseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getAccountsUseCaseProvider = getAccountsUseCaseProvider;
    this.deleteAccountUseCaseProvider = deleteAccountUseCaseProvider;
    this.loggerProvider = loggerProvider;
    this.localeBehaviorProviderProvider = localeBehaviorProviderProvider;
    this.registerEasyLoginV2UseCaseProvider = registerEasyLoginV2UseCaseProvider;
  }

  @Override
  public EasyLoginNudgeViewModel get() {
    // Each call asks every provider once, left to right, then builds a new view model. Whether
    // dependencies are shared across calls is decided by each provider's own scoping, not by this
    // class.
    return newInstance(savedStateHandleProvider.get(), getAccountsUseCaseProvider.get(), deleteAccountUseCaseProvider.get(), loggerProvider.get(), localeBehaviorProviderProvider.get(), registerEasyLoginV2UseCaseProvider.get());
  }

  public static EasyLoginNudgeViewModel newInstance(SavedStateHandle savedStateHandle,
      GetAccountsUseCase getAccountsUseCase, DeleteAccountUseCase deleteAccountUseCase,
      EasyLoginNudgeLogger logger, LocaleBehaviorProvider localeBehaviorProvider,
      RegisterEasyLoginV2UseCase registerEasyLoginV2UseCase) {
    // Arguments follow the constructor's declared order. Because all six parameter types differ, a
    // misordered call fails to compile rather than silently misassigning a dependency.
    return new EasyLoginNudgeViewModel(savedStateHandle, getAccountsUseCase, deleteAccountUseCase, logger, localeBehaviorProvider, registerEasyLoginV2UseCase);
  }
}
