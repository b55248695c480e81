/*
 * Dagger factory for MoreViewNudgingEvaluateUseCaseImp that combines the message box nudging
 * repository with an exposure presenter. get() resolves both stored providers and forwards them
 * via newInstance to the constructor. No instance is kept, so each call returns a new one.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;
import com.telvilia.mobile.domain.home.data.repository.MessageBoxNudgingRepository;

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
public final class MoreViewNudgingEvaluateUseCaseImp_Factory implements Factory<MoreViewNudgingEvaluateUseCaseImp> {
  private final Provider<MessageBoxNudgingRepository> messageBoxNudgingRepositoryProvider;

  // The exposure presenter comes from common.exposurestrategy, so it is the only dependency here
  // from outside the home package.
  private final Provider<ExposurePresenter> exposurePresenterProvider;

  public MoreViewNudgingEvaluateUseCaseImp_Factory(
      Provider<MessageBoxNudgingRepository> messageBoxNudgingRepositoryProvider,
      Provider<ExposurePresenter> exposurePresenterProvider) {
    this.messageBoxNudgingRepositoryProvider = messageBoxNudgingRepositoryProvider;
    this.exposurePresenterProvider = exposurePresenterProvider;
  }

  @Override
  public MoreViewNudgingEvaluateUseCaseImp get() {
    // The repository goes first and the presenter second, matching the constructor signature.
    return newInstance(messageBoxNudgingRepositoryProvider.get(), exposurePresenterProvider.get());
  }

  public static MoreViewNudgingEvaluateUseCaseImp newInstance(
      MessageBoxNudgingRepository messageBoxNudgingRepository,
      ExposurePresenter exposurePresenter) {
    return new MoreViewNudgingEvaluateUseCaseImp(messageBoxNudgingRepository, exposurePresenter);
  }
}
