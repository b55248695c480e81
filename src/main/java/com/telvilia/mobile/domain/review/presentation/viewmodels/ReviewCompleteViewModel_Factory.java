/*
 * Builds ReviewCompleteViewModel instances for Dagger. get() takes one value from each of four
 * providers and passes them to the static newInstance, which calls the view model constructor
 * directly. Callers that already hold the four dependencies can call newInstance and skip the
 * providers entirely.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import com.telvilia.mobile.domain.review.domain.usecase.reviewcomplete.LoadReviewCompleteUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewcomplete.UpdateStarRatingUseCase;
import com.telvilia.mobile.domain.review.presentation.model.ResultFormBuilder;
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStateMapper;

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
    "rawtypes"
})
public final class ReviewCompleteViewModel_Factory implements Factory<ReviewCompleteViewModel> {
  private Provider<LoadReviewCompleteUseCase> loadReviewCompleteUseCaseProvider;

  private Provider<UpdateStarRatingUseCase> updateStarRatingUseCaseProvider;

  private Provider<ResultFormBuilder> resultFormBuilderProvider;

  private Provider<ReviewRouterStateMapper> reviewRouterStateMapperProvider;

  @Override
  public ReviewCompleteViewModel get() {
    // Queries the providers left to right, so the load use case is resolved first and the
    // router-state mapper last. All four are resolved again on every call.
    return newInstance(loadReviewCompleteUseCaseProvider.get(), updateStarRatingUseCaseProvider.get(), resultFormBuilderProvider.get(), reviewRouterStateMapperProvider.get());
  }

  // Static, so no factory instance is needed. It adds no checks, so a null argument reaches the
  // view model constructor unchanged.
  public static ReviewCompleteViewModel newInstance(LoadReviewCompleteUseCase loadReviewCompleteUseCase,
      UpdateStarRatingUseCase updateStarRatingUseCase, ResultFormBuilder resultFormBuilder,
      ReviewRouterStateMapper reviewRouterStateMapper) {
    return new ReviewCompleteViewModel(loadReviewCompleteUseCase, updateStarRatingUseCase, resultFormBuilder, reviewRouterStateMapper);
  }
}
