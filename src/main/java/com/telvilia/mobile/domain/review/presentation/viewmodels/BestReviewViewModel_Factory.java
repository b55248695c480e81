/*
 * Creates BestReviewViewModel objects through Dagger by keeping one Provider for each constructor
 * dependency and resolving them only when get() is called. get() asks each of the six providers
 * for a value, in the constructor's parameter order, and passes the results to newInstance.
 * newInstance is the only place that calls the view model constructor. Because it is static, code
 * that already holds the six dependencies can build a view model without any providers. The
 * factory's only state is the six final provider references.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import com.telvilia.mobile.domain.review.domain.usecase.bestreview.SubscribeBestReviewUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.bestreview.UpdateBestReviewUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.coupangsrl.SubscribeCoupangSrlUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.coupangsrl.UpdateCoupangSrlUseCase;
import com.telvilia.mobile.domain.review.presentation.model.ReviewListModel;
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStateMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BestReviewViewModel_Factory implements Factory<BestReviewViewModel> {
  /**
   * The field holds a provider rather than a resolved value, so each get() asks it again. Whether
   * that yields a new use case or a shared one depends on the binding behind the provider.
   */
  private final Provider<UpdateBestReviewUseCase> updateBestReviewUseCaseProvider;

  private final Provider<SubscribeBestReviewUseCase> subscribeBestReviewUseCaseProvider;

  private final Provider<UpdateCoupangSrlUseCase> updateCoupangSrlUseCaseProvider;

  private final Provider<SubscribeCoupangSrlUseCase> subscribeCoupangSrlUseCaseProvider;

  private final Provider<ReviewRouterStateMapper> reviewRouterStateMapperProvider;

  private final Provider<ReviewListModel> reviewListModelProvider;

  /**
   * The providers are stored as given and are not null-checked. A null one fails only when get()
   * first dereferences it.
   */
  public BestReviewViewModel_Factory(Provider<UpdateBestReviewUseCase> updateBestReviewUseCaseProvider,
      Provider<SubscribeBestReviewUseCase> subscribeBestReviewUseCaseProvider,
      Provider<UpdateCoupangSrlUseCase> updateCoupangSrlUseCaseProvider,
      Provider<SubscribeCoupangSrlUseCase> subscribeCoupangSrlUseCaseProvider,
      Provider<ReviewRouterStateMapper> reviewRouterStateMapperProvider,
      Provider<ReviewListModel> reviewListModelProvider) {
    this.updateBestReviewUseCaseProvider = updateBestReviewUseCaseProvider;
    this.subscribeBestReviewUseCaseProvider = subscribeBestReviewUseCaseProvider;
    this.updateCoupangSrlUseCaseProvider = updateCoupangSrlUseCaseProvider;
    this.subscribeCoupangSrlUseCaseProvider = subscribeCoupangSrlUseCaseProvider;
    this.reviewRouterStateMapperProvider = reviewRouterStateMapperProvider;
    this.reviewListModelProvider = reviewListModelProvider;
  }

  @Override
  public BestReviewViewModel get() {
    // The providers are queried left to right, once per call. If one throws, the later providers
    // are never asked and no view model is built. Each successful call returns a new object.
    return newInstance(updateBestReviewUseCaseProvider.get(), subscribeBestReviewUseCaseProvider.get(), updateCoupangSrlUseCaseProvider.get(), subscribeCoupangSrlUseCaseProvider.get(), reviewRouterStateMapperProvider.get(), reviewListModelProvider.get());
  }

  /**
   * Takes already-resolved values in the same order as the view model constructor, so the
   * providers can be skipped entirely.
   */
  public static BestReviewViewModel newInstance(UpdateBestReviewUseCase updateBestReviewUseCase,
      SubscribeBestReviewUseCase subscribeBestReviewUseCase,
      UpdateCoupangSrlUseCase updateCoupangSrlUseCase,
      SubscribeCoupangSrlUseCase subscribeCoupangSrlUseCase,
      ReviewRouterStateMapper reviewRouterStateMapper, ReviewListModel reviewListModel) {
    return new BestReviewViewModel(updateBestReviewUseCase, subscribeBestReviewUseCase, updateCoupangSrlUseCase, subscribeCoupangSrlUseCase, reviewRouterStateMapper, reviewListModel);
  }
}
