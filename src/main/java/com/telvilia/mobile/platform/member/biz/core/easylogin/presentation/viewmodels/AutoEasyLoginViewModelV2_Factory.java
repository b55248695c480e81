/*
 * Builds AutoEasyLoginViewModelV2 from five dependencies: SchedulerProvider, GetAccountsUseCase,
 * LogoutUseCase, EasyLoginLogger and AutoEasyLoginV2UseCase. Each field holds a Dagger Provider
 * for one of them. get() reads each provider once and passes the values to newInstance, which
 * calls the constructor with the same argument order.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels;

import com.telvilia.mobile.foundation.arch.SchedulerProvider;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAccountsUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.LogoutUseCase;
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
public final class AutoEasyLoginViewModelV2_Factory implements Factory<AutoEasyLoginViewModelV2> {
  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<GetAccountsUseCase> getAccountsUseCaseProvider;

  private Provider<LogoutUseCase> logoutUseCaseProvider;

  private Provider<EasyLoginLogger> loggerProvider;

  private Provider<AutoEasyLoginV2UseCase> autoEasyLoginV2UseCaseProvider;

  @Override
  public AutoEasyLoginViewModelV2 get() {
    // Providers are read left to right in constructor order. The five parameter types are all
    // different, so reordering these arguments gives a compile error instead of a quiet swap.
    return newInstance(schedulerProvider.get(), getAccountsUseCaseProvider.get(), logoutUseCaseProvider.get(), loggerProvider.get(), autoEasyLoginV2UseCaseProvider.get());
  }

  /**
   * Static, so a caller holding all five dependencies can build the view model directly, without
   * any provider.
   */
  public static AutoEasyLoginViewModelV2 newInstance(SchedulerProvider schedulerProvider,
      GetAccountsUseCase getAccountsUseCase, LogoutUseCase logoutUseCase, EasyLoginLogger logger,
      AutoEasyLoginV2UseCase autoEasyLoginV2UseCase) {
    return new AutoEasyLoginViewModelV2(schedulerProvider, getAccountsUseCase, logoutUseCase, logger, autoEasyLoginV2UseCase);
  }
}
