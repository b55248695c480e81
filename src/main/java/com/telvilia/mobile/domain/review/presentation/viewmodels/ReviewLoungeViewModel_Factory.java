/*
 * Creates ReviewLoungeViewModel instances from seven dependencies: the device user, a lounge
 * logger, the router-state mapper, a subscribe and update pair for lounge data, and a second
 * subscribe and update pair. get() resolves each from its provider and passes them to the static
 * newInstance, which calls the constructor with the same values in the same order.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.domain.review.domain.usecase.coupangsrl.SubscribeCoupangSrlUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.coupangsrl.UpdateCoupangSrlUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewlounge.SubscribeReviewLoungeUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewlounge.UpdateReviewLoungeUseCase;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewLoungeLogger;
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
public final class ReviewLoungeViewModel_Factory implements Factory<ReviewLoungeViewModel> {
  // Provider fields follow the constructor's parameter order, beginning with DeviceUser and ending
  // with the update use case of the second pair.
  private Provider<DeviceUser> deviceUserProvider;

  private Provider<ReviewLoungeLogger> reviewLoungeLoggerProvider;

  private Provider<ReviewRouterStateMapper> reviewRouterStateMapperProvider;

  private Provider<SubscribeReviewLoungeUseCase> subscribeReviewLoungeUseCaseProvider;

  private Provider<UpdateReviewLoungeUseCase> updateReviewLoungeUseCaseProvider;

  private Provider<SubscribeCoupangSrlUseCase> subscribeCoupangSrlUseCaseProvider;

  private Provider<UpdateCoupangSrlUseCase> updateCoupangSrlUseCaseProvider;

  @Override
  public ReviewLoungeViewModel get() {
    // All seven providers are resolved left to right on each call. Note the order: in each pair
    // the subscribe use case comes before the update use case.
    return newInstance(deviceUserProvider.get(), reviewLoungeLoggerProvider.get(), reviewRouterStateMapperProvider.get(), subscribeReviewLoungeUseCaseProvider.get(), updateReviewLoungeUseCaseProvider.get(), subscribeCoupangSrlUseCaseProvider.get(), updateCoupangSrlUseCaseProvider.get());
  }

  // Static builder for callers that already hold all seven dependencies. It performs no
  // validation, so a null passed here reaches the view model constructor unchanged.
  public static ReviewLoungeViewModel newInstance(DeviceUser deviceUser,
      ReviewLoungeLogger reviewLoungeLogger, ReviewRouterStateMapper reviewRouterStateMapper,
      SubscribeReviewLoungeUseCase subscribeReviewLoungeUseCase,
      UpdateReviewLoungeUseCase updateReviewLoungeUseCase,
      SubscribeCoupangSrlUseCase subscribeCoupangSrlUseCase,
      UpdateCoupangSrlUseCase updateCoupangSrlUseCase) {
    return new ReviewLoungeViewModel(deviceUser, reviewLoungeLogger, reviewRouterStateMapper, subscribeReviewLoungeUseCase, updateReviewLoungeUseCase, subscribeCoupangSrlUseCase, updateCoupangSrlUseCase);
  }
}
