/*
 * Builds SellerReviewDetailViewModel instances from eight providers. The dependencies are load and
 * subscribe use cases for the first and next seller review lists, a data store, a detail model, a
 * logger and a router state mapper. get() resolves each provider in parameter order and passes the
 * values through newInstance to the constructor, producing a new view model per call.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import com.telvilia.mobile.domain.review.data.sharedpref.SellerReviewDataStore;
import com.telvilia.mobile.domain.review.domain.usecase.sellerreviewdetail.LoadNextSellerReviewListUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.sellerreviewdetail.LoadSellerReviewListUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.sellerreviewdetail.SubscribeNextSellerReviewListUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.sellerreviewdetail.SubscribeSellerReviewListUseCase;
import com.telvilia.mobile.domain.review.monitoring.logger.SellerReviewLogger;
import com.telvilia.mobile.domain.review.presentation.model.SellerReviewDetailModel;
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStateMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The valueless scope and qualifier metadata mark an unscoped binding, so each get() call
 * constructs a new view model.
 */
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
public final class SellerReviewDetailViewModel_Factory implements Factory<SellerReviewDetailViewModel> {
  private Provider<LoadSellerReviewListUseCase> loadSellerReviewListProvider;

  private Provider<SubscribeSellerReviewListUseCase> subscribeSellerReviewListProvider;

  // The load-next and subscribe-next providers pair with the first-page ones above, one load and
  // one subscribe use case each.
  private Provider<LoadNextSellerReviewListUseCase> loadNextSellerReviewListProvider;

  private Provider<SubscribeNextSellerReviewListUseCase> subscribeNextSellerReviewListProvider;

  // Named dataStore after its parameter, while the type is SellerReviewDataStore.
  private Provider<SellerReviewDataStore> dataStoreProvider;

  private Provider<SellerReviewDetailModel> sellerReviewDetailModelProvider;

  private Provider<SellerReviewLogger> loggerProvider;

  // The ReviewRouterStateMapper type is also injected into ReviewableProductListViewModel by its
  // own factory.
  private Provider<ReviewRouterStateMapper> routerStateMapperProvider;

  @Override
  public SellerReviewDetailViewModel get() {
    // Evaluated left to right, so a provider that throws stops the later provider calls and the
    // constructor.
    return newInstance(loadSellerReviewListProvider.get(), subscribeSellerReviewListProvider.get(), loadNextSellerReviewListProvider.get(), subscribeNextSellerReviewListProvider.get(), dataStoreProvider.get(), sellerReviewDetailModelProvider.get(), loggerProvider.get(), routerStateMapperProvider.get());
  }

  // All eight parameter types are distinct, so misordered arguments fail to compile rather than
  // silently swapping dependencies.
  public static SellerReviewDetailViewModel newInstance(
      LoadSellerReviewListUseCase loadSellerReviewList,
      SubscribeSellerReviewListUseCase subscribeSellerReviewList,
      LoadNextSellerReviewListUseCase loadNextSellerReviewList,
      SubscribeNextSellerReviewListUseCase subscribeNextSellerReviewList,
      SellerReviewDataStore dataStore, SellerReviewDetailModel sellerReviewDetailModel,
      SellerReviewLogger logger, ReviewRouterStateMapper routerStateMapper) {
    // Passes every dependency through unchanged, with no null checks.
    return new SellerReviewDetailViewModel(loadSellerReviewList, subscribeSellerReviewList, loadNextSellerReviewList, subscribeNextSellerReviewList, dataStore, sellerReviewDetailModel, logger, routerStateMapper);
  }
}
