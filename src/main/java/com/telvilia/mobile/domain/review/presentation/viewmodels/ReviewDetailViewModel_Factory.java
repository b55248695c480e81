/*
 * Creates ReviewDetailViewModel instances from fourteen dependencies. get() resolves each one from
 * its own provider and hands all of them to the static newInstance, which forwards them unchanged
 * to the view model constructor. The dependencies include load and subscribe pairs for review
 * detail, helpful items and seller helpful info. They also include an ad-aware detail
 * subscription, an advertisement loader, a stay-time subscription, an update and subscribe pair,
 * the router-state mapper, the device user and a ReviewDetailModelV2. Between calls the factory
 * keeps no state beyond its provider fields.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.domain.review.domain.usecase.coupangsrl.SubscribeCoupangSrlUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.coupangsrl.UpdateCoupangSrlUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.LoadAdvertisementUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.LoadReviewDetailUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.LoadSellerHelpfulInfoUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.SubscribeReviewDetailUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.SubscribeReviewDetailWithAdUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.SubscribeReviewStayTimeUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.SubscribeSellerHelpfulInfoUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewhelpfulitem.LoadReviewHelpfulItemUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewhelpfulitem.SubscribeReviewHelpfulItemUseCase;
import com.telvilia.mobile.domain.review.presentation.model.ReviewDetailModelV2;
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStateMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records that a dependency here is bound under the
 * SubscribeReviewDetailHelpfulItemUseCase qualifier from the review DI module. That qualified
 * binding, not an unqualified one, must exist in the graph.
 */
@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.review.di.module.SubscribeReviewDetailHelpfulItemUseCase")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewDetailViewModel_Factory implements Factory<ReviewDetailViewModel> {
  // Providers are declared in the same order as the constructor parameters. Keeping that order
  // makes get() and newInstance easy to check against each other when a dependency is added or
  // removed.
  private Provider<LoadReviewDetailUseCase> loadReviewDetailUseCaseProvider;

  private Provider<SubscribeReviewDetailUseCase> subscribeReviewDetailUseCaseProvider;

  private Provider<SubscribeReviewDetailWithAdUseCase> subscribeReviewDetailWithAdUseCaseProvider;

  private Provider<LoadAdvertisementUseCase> loadAdvertisementUseCaseProvider;

  private Provider<LoadReviewHelpfulItemUseCase> loadReviewHelpfulItemUseCaseProvider;

  private Provider<SubscribeReviewHelpfulItemUseCase> subscribeReviewHelpfulItemUseCaseProvider;

  private Provider<LoadSellerHelpfulInfoUseCase> loadSellerHelpfulInfoUseCaseProvider;

  private Provider<SubscribeSellerHelpfulInfoUseCase> subscribeSellerHelpfulInfoUseCaseProvider;

  private Provider<SubscribeReviewStayTimeUseCase> subscribeReviewStayTimeUseCaseProvider;

  private Provider<UpdateCoupangSrlUseCase> updateCoupangSrlUseCaseProvider;

  private Provider<SubscribeCoupangSrlUseCase> subscribeCoupangSrlUseCaseProvider;

  private Provider<ReviewRouterStateMapper> reviewRouterStateMapperProvider;

  // DeviceUser is resolved on each get() call like every other dependency, so each new view model
  // receives whatever the provider returns at that moment.
  private Provider<DeviceUser> deviceUserProvider;

  // ReviewDetailModelV2 is injected as a ready object, not built inside the view model, and is
  // passed as the last constructor argument.
  private Provider<ReviewDetailModelV2> reviewDetailModelV2Provider;

  @Override
  public ReviewDetailViewModel get() {
    // Resolves all fourteen providers left to right; if any provider throws, no view model is
    // created. To add a fifteenth dependency, add a field, a get() argument and a newInstance
    // parameter, each in the same position.
    return newInstance(loadReviewDetailUseCaseProvider.get(), subscribeReviewDetailUseCaseProvider.get(), subscribeReviewDetailWithAdUseCaseProvider.get(), loadAdvertisementUseCaseProvider.get(), loadReviewHelpfulItemUseCaseProvider.get(), subscribeReviewHelpfulItemUseCaseProvider.get(), loadSellerHelpfulInfoUseCaseProvider.get(), subscribeSellerHelpfulInfoUseCaseProvider.get(), subscribeReviewStayTimeUseCaseProvider.get(), updateCoupangSrlUseCaseProvider.get(), subscribeCoupangSrlUseCaseProvider.get(), reviewRouterStateMapperProvider.get(), deviceUserProvider.get(), reviewDetailModelV2Provider.get());
  }

  // Static entry point that builds the view model from dependencies already in hand. It does no
  // null or consistency checks, so each argument reaches the constructor exactly as given.
  public static ReviewDetailViewModel newInstance(LoadReviewDetailUseCase loadReviewDetailUseCase,
      SubscribeReviewDetailUseCase subscribeReviewDetailUseCase,
      SubscribeReviewDetailWithAdUseCase subscribeReviewDetailWithAdUseCase,
      LoadAdvertisementUseCase loadAdvertisementUseCase,
      LoadReviewHelpfulItemUseCase loadReviewHelpfulItemUseCase,
      SubscribeReviewHelpfulItemUseCase subscribeReviewHelpfulItemUseCase,
      LoadSellerHelpfulInfoUseCase loadSellerHelpfulInfoUseCase,
      SubscribeSellerHelpfulInfoUseCase subscribeSellerHelpfulInfoUseCase,
      SubscribeReviewStayTimeUseCase subscribeReviewStayTimeUseCase,
      UpdateCoupangSrlUseCase updateCoupangSrlUseCase,
      SubscribeCoupangSrlUseCase subscribeCoupangSrlUseCase,
      ReviewRouterStateMapper reviewRouterStateMapper, DeviceUser deviceUser,
      ReviewDetailModelV2 reviewDetailModelV2) {
    // Argument order mirrors the parameter list exactly, from loadReviewDetailUseCase first to
    // reviewDetailModelV2 last.
    return new ReviewDetailViewModel(loadReviewDetailUseCase, subscribeReviewDetailUseCase, subscribeReviewDetailWithAdUseCase, loadAdvertisementUseCase, loadReviewHelpfulItemUseCase, subscribeReviewHelpfulItemUseCase, loadSellerHelpfulInfoUseCase, subscribeSellerHelpfulInfoUseCase, subscribeReviewStayTimeUseCase, updateCoupangSrlUseCase, subscribeCoupangSrlUseCase, reviewRouterStateMapper, deviceUser, reviewDetailModelV2);
  }
}
