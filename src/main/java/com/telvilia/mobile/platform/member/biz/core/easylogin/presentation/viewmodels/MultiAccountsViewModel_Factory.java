/*
 * Dagger factory that builds MultiAccountsViewModel from twelve dependencies. Each one is reached
 * through its own Provider field. get resolves every provider and passes the results to
 * newInstance, which calls the constructor directly. Provider, field and parameter order all
 * follow the constructor's parameter order, so adding, removing or reordering a constructor
 * dependency means changing the fields, get and newInstance together.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.telvilia.mobile.foundation.arch.SchedulerProvider;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.DeleteAccountUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.EasyLoginBannerUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.EasyLoginCheckBannerUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAccountsUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.LoginUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.LogoutUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.UpdateAutoLoginTargetUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger;
import com.telvilia.mobile.platform.member.cache.MemberInfoCache;
import com.telvilia.mobile.platform.member.easyloginv2.domain.usecase.EasyLoginV2UseCase;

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
public final class MultiAccountsViewModel_Factory implements Factory<MultiAccountsViewModel> {
  // Each Provider field stands for exactly one constructor argument, and get reads each one once.
  // Whether it returns a shared or a fresh object depends on how that binding is scoped, not on
  // this class.
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<GetAccountsUseCase> getAccountsUseCaseProvider;

  private Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

  private Provider<UpdateAutoLoginTargetUseCase> updateAutoLoginTargetUseCaseProvider;

  private Provider<LoginUseCase> loginUseCaseProvider;

  private Provider<LogoutUseCase> logoutUseCaseProvider;

  private Provider<MemberInfoCache> memberInfoCacheProvider;

  private Provider<EasyLoginLogger> easyLoginLoggerProvider;

  private Provider<EasyLoginBannerUseCase> easyLoginBannerUseCaseProvider;

  private Provider<EasyLoginCheckBannerUseCase> easyLoginCheckBannerUseCaseProvider;

  private Provider<EasyLoginV2UseCase> easyLoginV2UseCaseProvider;

  @Override
  public MultiAccountsViewModel get() {
    // The arguments are resolved from left to right before construction. A provider that throws
    // stops the build, and no view model is created.
    return newInstance(savedStateHandleProvider.get(), schedulerProvider.get(), getAccountsUseCaseProvider.get(), deleteAccountUseCaseProvider.get(), updateAutoLoginTargetUseCaseProvider.get(), loginUseCaseProvider.get(), logoutUseCaseProvider.get(), memberInfoCacheProvider.get(), easyLoginLoggerProvider.get(), easyLoginBannerUseCaseProvider.get(), easyLoginCheckBannerUseCaseProvider.get(), easyLoginV2UseCaseProvider.get());
  }

  // Builds the view model from dependencies that are already resolved and skips the providers.
  // This lets callers outside the graph, such as tests, pass the twelve values in constructor
  // order.
  public static MultiAccountsViewModel newInstance(SavedStateHandle savedStateHandle,
      SchedulerProvider schedulerProvider, GetAccountsUseCase getAccountsUseCase,
      DeleteAccountUseCase deleteAccountUseCase,
      UpdateAutoLoginTargetUseCase updateAutoLoginTargetUseCase, LoginUseCase loginUseCase,
      LogoutUseCase logoutUseCase, MemberInfoCache memberInfoCache,
      EasyLoginLogger easyLoginLogger, EasyLoginBannerUseCase easyLoginBannerUseCase,
      EasyLoginCheckBannerUseCase easyLoginCheckBannerUseCase,
      EasyLoginV2UseCase easyLoginV2UseCase) {
    return new MultiAccountsViewModel(savedStateHandle, schedulerProvider, getAccountsUseCase, deleteAccountUseCase, updateAutoLoginTargetUseCase, loginUseCase, logoutUseCase, memberInfoCache, easyLoginLogger, easyLoginBannerUseCase, easyLoginCheckBannerUseCase, easyLoginV2UseCase);
  }
}
