/*
 * Builds ReviewerRankViewModel from three providers: an update use case, a subscribe use case and
 * a ReviewListModel. get() resolves them in that order, and newInstance passes them to the
 * constructor.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import com.telvilia.mobile.domain.review.domain.usecase.reviewrank.SubscribeReviewerRankListUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewrank.UpdateReviewerRankListUseCase;
import com.telvilia.mobile.domain.review.presentation.model.ReviewListModel;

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
    "KotlinInternalInJava",
    "cast"
})
public final class ReviewerRankViewModel_Factory implements Factory<ReviewerRankViewModel> {
  private Provider<UpdateReviewerRankListUseCase> updateReviewerRankProvider;

  private Provider<SubscribeReviewerRankListUseCase> subscribeReviewerRankListProvider;

  private Provider<ReviewListModel> reviewListModelProvider;

  @Override
  public ReviewerRankViewModel get() {
    // Resolves left to right, so if one provider throws, the later providers are never called and
    // no view model is built.
    return newInstance(updateReviewerRankProvider.get(), subscribeReviewerRankListProvider.get(), reviewListModelProvider.get());
  }

  // Static path for callers that already hold the three dependencies; get() uses it too, so both
  // paths construct the view model the same way.
  public static ReviewerRankViewModel newInstance(UpdateReviewerRankListUseCase updateReviewerRank,
      SubscribeReviewerRankListUseCase subscribeReviewerRankList,
      ReviewListModel reviewListModel) {
    return new ReviewerRankViewModel(updateReviewerRank, subscribeReviewerRankList, reviewListModel);
  }
}
