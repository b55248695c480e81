/*
 * Builds AutoEasyLoginMultiAccountsViewModel from five dependencies: SchedulerProvider,
 * GetAccountsUseCase, AutoEasyLoginUseCase, EasyLoginLogger and AutoEasyLoginV2UseCase. Each field
 * is a Dagger Provider for one of them. get() reads one value from each provider and passes them
 * all to newInstance, which calls the constructor with the arguments in the same order.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels;

import com.telvilia.mobile.foundation.arch.SchedulerProvider;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.AutoEasyLoginUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAccountsUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger;
import com.telvilia.mobile.platform.member.easyloginv2.domain.usecase.AutoEasyLoginV2UseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoEasyLoginMultiAccountsViewModel_Factory implements Factory<AutoEasyLoginMultiAccountsViewModel> {
  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<GetAccountsUseCase> getAccountsUseCaseProvider;

  private Provider<AutoEasyLoginUseCase> autoEasyLoginUseCaseProvider;

  private Provider<EasyLoginLogger> loggerProvider;

  private Provider<AutoEasyLoginV2UseCase> autoEasyLoginV2UseCaseProvider;

  @Override
  public AutoEasyLoginMultiAccountsViewModel get() {
    // Each call reads every provider once, in constructor-parameter order. All five parameter
    // types differ, so putting the arguments in the wrong order fails to compile instead of
    // silently swapping them.
    return newInstance(schedulerProvider.get(), getAccountsUseCaseProvider.get(), autoEasyLoginUseCaseProvider.get(), loggerProvider.get(), autoEasyLoginV2UseCaseProvider.get());
  }

  /**
   * Static, so callers can build the view model with dependencies passed in directly, skipping the
   * providers.
   */
  public static AutoEasyLoginMultiAccountsViewModel newInstance(SchedulerProvider schedulerProvider,
      GetAccountsUseCase getAccountsUseCase, AutoEasyLoginUseCase autoEasyLoginUseCase,
      EasyLoginLogger logger, AutoEasyLoginV2UseCase autoEasyLoginV2UseCase) {
    return new AutoEasyLoginMultiAccountsViewModel(schedulerProvider, getAccountsUseCase, autoEasyLoginUseCase, logger, autoEasyLoginV2UseCase);
  }
}
