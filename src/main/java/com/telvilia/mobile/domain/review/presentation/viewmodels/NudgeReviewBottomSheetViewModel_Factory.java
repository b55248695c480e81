/*
 * Builds the nudge review bottom sheet view model from its model, a star-rating update use case
 * and a ResultFormBuilder, each obtained through its own Provider. get() resolves all three on
 * every call and forwards them to newInstance in constructor order. newInstance can also be called
 * directly.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import com.telvilia.mobile.domain.review.domain.usecase.reviewcomplete.UpdateStarRatingUseCase;
import com.telvilia.mobile.domain.review.presentation.model.NudgeReviewBottomSheetModel;
import com.telvilia.mobile.domain.review.presentation.model.ResultFormBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NudgeReviewBottomSheetViewModel_Factory implements Factory<NudgeReviewBottomSheetViewModel> {
  private Provider<NudgeReviewBottomSheetModel> nudgeReviewBottomSheetModelProvider;

  private Provider<UpdateStarRatingUseCase> updateStarRatingUseCaseProvider;

  private Provider<ResultFormBuilder> resultFormBuilderProvider;

  @Override
  public NudgeReviewBottomSheetViewModel get() {
    // The factory caches nothing, so repeated get() calls produce distinct view models. Only the
    // providers' scopes decide whether the dependencies are shared.
    return newInstance(nudgeReviewBottomSheetModelProvider.get(), updateStarRatingUseCaseProvider.get(), resultFormBuilderProvider.get());
  }

  public static NudgeReviewBottomSheetViewModel newInstance(
      NudgeReviewBottomSheetModel nudgeReviewBottomSheetModel,
      UpdateStarRatingUseCase updateStarRatingUseCase, ResultFormBuilder resultFormBuilder) {
    return new NudgeReviewBottomSheetViewModel(nudgeReviewBottomSheetModel, updateStarRatingUseCase, resultFormBuilder);
  }
}
