/*
 * Creates CoupangAdventurerViewModel objects from a single provider for
 * LoadReviewAdventurerUseCase. The provider is stored at construction and resolved on each get(),
 * which forwards the use case to the static newInstance. newInstance is the only caller of the
 * constructor.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import com.telvilia.mobile.domain.review.domain.usecase.reviewadventurer.LoadReviewAdventurerUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoupangAdventurerViewModel_Factory implements Factory<CoupangAdventurerViewModel> {
  private final Provider<LoadReviewAdventurerUseCase> loadReviewAdventurerUseCaseProvider;

  public CoupangAdventurerViewModel_Factory(
      Provider<LoadReviewAdventurerUseCase> loadReviewAdventurerUseCaseProvider) {
    this.loadReviewAdventurerUseCaseProvider = loadReviewAdventurerUseCaseProvider;
  }

  @Override
  public CoupangAdventurerViewModel get() {
    // The provider is asked again on every call, and each call creates a new view model.
    return newInstance(loadReviewAdventurerUseCaseProvider.get());
  }

  public static CoupangAdventurerViewModel newInstance(
      LoadReviewAdventurerUseCase loadReviewAdventurerUseCase) {
    // Can be called directly when the use case is already available.
    return new CoupangAdventurerViewModel(loadReviewAdventurerUseCase);
  }
}
