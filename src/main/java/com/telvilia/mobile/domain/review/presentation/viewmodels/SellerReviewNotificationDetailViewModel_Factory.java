/*
 * Builds SellerReviewNotificationDetailViewModel from five dependencies: a load use case, a
 * subscribe use case, a logger, a router-state mapper and a model. get() pulls one value from each
 * provider field and passes them to newInstance, which calls the constructor directly. newInstance
 * does not touch the providers, so it can also build the view model from values already in hand.
 * Nothing is cached, so each get() call constructs a separate view model.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import com.telvilia.mobile.domain.review.domain.usecase.sellerreviewnotificationdetail.LoadSellerReviewNotificationDetailUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.sellerreviewnotificationdetail.SubscribeSellerReviewNotificationDetailUseCase;
import com.telvilia.mobile.domain.review.monitoring.logger.SellerReviewNotificationDetailLogger;
import com.telvilia.mobile.domain.review.presentation.model.SellerReviewNotificationDetailModel;
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStateMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SellerReviewNotificationDetailViewModel_Factory implements Factory<SellerReviewNotificationDetailViewModel> {
  private Provider<LoadSellerReviewNotificationDetailUseCase> loadUseCaseProvider;

  private Provider<SubscribeSellerReviewNotificationDetailUseCase> subscribeUseCaseProvider;

  private Provider<SellerReviewNotificationDetailLogger> loggerProvider;

  private Provider<ReviewRouterStateMapper> mapperProvider;

  private Provider<SellerReviewNotificationDetailModel> modelProvider;

  @Override
  public SellerReviewNotificationDetailViewModel get() {
    // Providers are read in constructor order. Whether each returns a shared or a fresh object
    // depends on how that dependency is bound.
    return newInstance(loadUseCaseProvider.get(), subscribeUseCaseProvider.get(), loggerProvider.get(), mapperProvider.get(), modelProvider.get());
  }

  public static SellerReviewNotificationDetailViewModel newInstance(
      LoadSellerReviewNotificationDetailUseCase loadUseCase,
      SubscribeSellerReviewNotificationDetailUseCase subscribeUseCase,
      SellerReviewNotificationDetailLogger logger, ReviewRouterStateMapper mapper,
      SellerReviewNotificationDetailModel model) {
    return new SellerReviewNotificationDetailViewModel(loadUseCase, subscribeUseCase, logger, mapper, model);
  }
}
