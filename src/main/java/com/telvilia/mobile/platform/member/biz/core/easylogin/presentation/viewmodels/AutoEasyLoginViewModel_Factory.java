/*
 * Builds AutoEasyLoginViewModel from four dependencies: SchedulerProvider, GetAccountsUseCase,
 * EasyLoginLogger and AutoEasyLoginV2UseCase. Each field is a Dagger Provider for one of them.
 * get() reads each provider once per call and passes the values to newInstance, which runs the
 * constructor.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels;

import com.telvilia.mobile.foundation.arch.SchedulerProvider;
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
public final class AutoEasyLoginViewModel_Factory implements Factory<AutoEasyLoginViewModel> {
  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<GetAccountsUseCase> getAccountsUseCaseProvider;

  private Provider<EasyLoginLogger> loggerProvider;

  private Provider<AutoEasyLoginV2UseCase> autoEasyLoginV2UseCaseProvider;

  @Override
  public AutoEasyLoginViewModel get() {
    // Arguments follow constructor order. Because all four types differ, reordering them here
    // fails to compile instead of swapping dependencies.
    return newInstance(schedulerProvider.get(), getAccountsUseCaseProvider.get(), loggerProvider.get(), autoEasyLoginV2UseCaseProvider.get());
  }

  /**
   * Static, so the view model can be built from dependencies passed in directly, without
   * providers.
   */
  public static AutoEasyLoginViewModel newInstance(SchedulerProvider schedulerProvider,
      GetAccountsUseCase getAccountsUseCase, EasyLoginLogger logger,
      AutoEasyLoginV2UseCase autoEasyLoginV2UseCase) {
    return new AutoEasyLoginViewModel(schedulerProvider, getAccountsUseCase, logger, autoEasyLoginV2UseCase);
  }
}
