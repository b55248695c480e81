/*
 * Builds the view-model-scoped CheckReloadHomeUseCase from a UserCertificateRepository and a
 * PromotionHeaderRepository. get() reads the two providers in that order, and the static method
 * passes both to the Companion of HomeViewModelModule, returning the result through
 * Preconditions.d. UserCertificateRepository is among the types HomeActivityRetainedModule binds
 * to an implementation.
 */
package com.telvilia.mobile.domain.home.di.module;

import com.telvilia.mobile.common.account.UserCertificateRepository;
import com.telvilia.mobile.commonui.promotionheader.interfaces.PromotionHeaderRepository;
import com.telvilia.mobile.domain.home.domain.usecase.CheckReloadHomeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class HomeViewModelModule_Companion_ProvideCheckReloadHomeUseCaseFactory implements Factory<CheckReloadHomeUseCase> {
  private Provider<UserCertificateRepository> userCertificateRepositoryProvider;

  private Provider<PromotionHeaderRepository> promotionHeaderRepositoryProvider;

  @Override
  public CheckReloadHomeUseCase get() {
    return provideCheckReloadHomeUseCase(userCertificateRepositoryProvider.get(), promotionHeaderRepositoryProvider.get());
  }

  /**
   * Static entry point for callers that already hold both repositories.
   */
  public static CheckReloadHomeUseCase provideCheckReloadHomeUseCase(
      UserCertificateRepository userCertificateRepository,
      PromotionHeaderRepository promotionHeaderRepository) {
    return Preconditions.d(HomeViewModelModule.Companion.provideCheckReloadHomeUseCase(userCertificateRepository, promotionHeaderRepository));
  }
}
