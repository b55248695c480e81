/*
 * Builds ReviewMediaViewerViewModel instances for the dependency-injection container. get() asks
 * each of its eleven providers for a value and hands them, in a fixed order, to newInstance, which
 * calls the view model's constructor. Because newInstance is static, callers that already hold the
 * dependencies can build the view model without the providers. The only state kept between calls
 * is the provider references, so each get() returns a new view model.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.url.LinkParser;
import com.telvilia.mobile.domain.review.domain.usecase.mediaviewer.LoadMediaViewerGalleryUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.mediaviewer.LoadMediaViewerListUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewhelpfulitem.LoadReviewHelpfulItemUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewhelpfulitem.SubscribeReviewHelpfulItemUseCase;
import com.telvilia.mobile.domain.review.presentation.model.ReviewMediaViewerModel;
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStateMapper;
import com.telvilia.mobile.domain.sdp.interfaces.usecase.AddToCartAndOpenPacUseCase;
import com.telvilia.mobile.domain.sdp.interfaces.usecase.ExecutePurchaseCancelActionUseCase;
import com.telvilia.mobile.domain.sdp.interfaces.usecase.GetCartInterstitialUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope metadata marks the binding as unscoped. The qualifier entry records that one
 * constructor dependency is requested under the SubscribeHelpfulItemUseCase qualifier rather than
 * by its type alone.
 */
@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.review.di.module.SubscribeHelpfulItemUseCase")
@DaggerGenerated
public final class ReviewMediaViewerViewModel_Factory implements Factory<ReviewMediaViewerViewModel> {
  /**
   * Each provider field supplies exactly one constructor argument. get() reads it only when a view
   * model is requested, so the dependency is obtained at that moment rather than when the factory
   * is built.
   */
  private Provider<LoadMediaViewerListUseCase> loadMediaViewerListUseCaseProvider;

  private Provider<LoadMediaViewerGalleryUseCase> loadMediaViewerGalleryUseCaseProvider;

  private Provider<LoadReviewHelpfulItemUseCase> loadReviewHelpfulItemUseCaseProvider;

  private Provider<SubscribeReviewHelpfulItemUseCase> subscribeReviewHelpfulItemUseCaseProvider;

  private Provider<AddToCartAndOpenPacUseCase> addToCartAndOpenPacUseCaseProvider;

  private Provider<GetCartInterstitialUseCase> getCartInterstitialUseCaseProvider;

  private Provider<ReviewRouterStateMapper> reviewRouterStateMapperProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<ReviewMediaViewerModel> reviewMediaViewerModelProvider;

  private Provider<LinkParser> linkParserProvider;

  private Provider<ExecutePurchaseCancelActionUseCase> executePurchaseCancelActionUseCaseProvider;

  @Override
  public ReviewMediaViewerViewModel get() {
    // Provider values are read left to right in constructor-parameter order. Every parameter has a
    // distinct type, so putting one out of place fails to compile instead of wiring the wrong
    // object.
    return newInstance(loadMediaViewerListUseCaseProvider.get(), loadMediaViewerGalleryUseCaseProvider.get(), loadReviewHelpfulItemUseCaseProvider.get(), subscribeReviewHelpfulItemUseCaseProvider.get(), addToCartAndOpenPacUseCaseProvider.get(), getCartInterstitialUseCaseProvider.get(), reviewRouterStateMapperProvider.get(), deviceUserProvider.get(), reviewMediaViewerModelProvider.get(), linkParserProvider.get(), executePurchaseCancelActionUseCaseProvider.get());
  }

  /**
   * Takes ready-made dependencies and performs no checks, so a null passed here reaches the
   * constructor unchanged.
   */
  public static ReviewMediaViewerViewModel newInstance(
      LoadMediaViewerListUseCase loadMediaViewerListUseCase,
      LoadMediaViewerGalleryUseCase loadMediaViewerGalleryUseCase,
      LoadReviewHelpfulItemUseCase loadReviewHelpfulItemUseCase,
      SubscribeReviewHelpfulItemUseCase subscribeReviewHelpfulItemUseCase,
      AddToCartAndOpenPacUseCase addToCartAndOpenPacUseCase,
      GetCartInterstitialUseCase getCartInterstitialUseCase,
      ReviewRouterStateMapper reviewRouterStateMapper, DeviceUser deviceUser,
      ReviewMediaViewerModel reviewMediaViewerModel, LinkParser linkParser,
      ExecutePurchaseCancelActionUseCase executePurchaseCancelActionUseCase) {
    return new ReviewMediaViewerViewModel(loadMediaViewerListUseCase, loadMediaViewerGalleryUseCase, loadReviewHelpfulItemUseCase, subscribeReviewHelpfulItemUseCase, addToCartAndOpenPacUseCase, getCartInterstitialUseCase, reviewRouterStateMapper, deviceUser, reviewMediaViewerModel, linkParser, executePurchaseCancelActionUseCase);
  }
}
