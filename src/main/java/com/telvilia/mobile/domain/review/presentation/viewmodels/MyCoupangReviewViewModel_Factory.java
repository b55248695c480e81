/*
 * Builds the review view model from three use cases, each taken from its own Dagger Provider.
 * get() asks every provider on each call and passes the results to newInstance in constructor
 * order. newInstance does the actual construction, so it can also be called with instances made
 * elsewhere.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import com.telvilia.mobile.domain.review.domain.usecase.reviewquest.PublishBottomQuestInfoUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewquest.PublishSnackBarMessageUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewquest.SubscribeReviewQuestUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyCoupangReviewViewModel_Factory implements Factory<MyCoupangReviewViewModel> {
  private Provider<SubscribeReviewQuestUseCase> subscribeReviewQuestUseCaseProvider;

  private Provider<PublishBottomQuestInfoUseCase> publishBottomQuestInfoUseCaseProvider;

  private Provider<PublishSnackBarMessageUseCase> publishSnackBarMessageUseCaseProvider;

  @Override
  public MyCoupangReviewViewModel get() {
    // The factory keeps no instance, so each call yields a new view model. Any sharing of the use
    // cases depends on how their providers are scoped.
    return newInstance(subscribeReviewQuestUseCaseProvider.get(), publishBottomQuestInfoUseCaseProvider.get(), publishSnackBarMessageUseCaseProvider.get());
  }

  public static MyCoupangReviewViewModel newInstance(
      SubscribeReviewQuestUseCase subscribeReviewQuestUseCase,
      PublishBottomQuestInfoUseCase publishBottomQuestInfoUseCase,
      PublishSnackBarMessageUseCase publishSnackBarMessageUseCase) {
    return new MyCoupangReviewViewModel(subscribeReviewQuestUseCase, publishBottomQuestInfoUseCase, publishSnackBarMessageUseCase);
  }
}
