/*
 * Supplies SellerCollectionListPageMainViewModel objects for Dagger. get() reads six dependencies
 * from their providers: the main MVVM model, the use cases that load the category list page and
 * subscribe to the category list and category title, a log handler, and a latency logger. It then
 * passes them to newInstance, which calls the view model constructor, so each get() call builds a
 * new view model.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list;

import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.LoadCategoryListPageUseCase;
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.SubscribeCategoryListUseCase;
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.SubscribeCategoryTitleUseCase;
import com.telvilia.mobile.domain.seller.kotlin.domain.log.LogHandlerInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the CollectionList qualifier name as metadata, which tells Dagger that a dependency of
 * this view model is bound under that qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.seller.module.CollectionList")
@DaggerGenerated
public final class SellerCollectionListPageMainViewModel_Factory implements Factory<SellerCollectionListPageMainViewModel> {
  private Provider<SellerCollectionListPageMainMvvmModel> modelProvider;

  private Provider<LoadCategoryListPageUseCase> loadCategoryListPageUseCaseProvider;

  private Provider<SubscribeCategoryListUseCase> subscribeCategoryListUseCaseProvider;

  private Provider<SubscribeCategoryTitleUseCase> subscribeCategoryTitleUseCaseProvider;

  private Provider<LogHandlerInterface> logHandlerProvider;

  private Provider<SimpleLatencyLogger> latencyLoggerProvider;

  @Override
  public SellerCollectionListPageMainViewModel get() {
    // Providers are read left to right in constructor parameter order; if any provider throws, no
    // view model is built and the exception reaches the caller.
    return newInstance(modelProvider.get(), loadCategoryListPageUseCaseProvider.get(), subscribeCategoryListUseCaseProvider.get(), subscribeCategoryTitleUseCaseProvider.get(), logHandlerProvider.get(), latencyLoggerProvider.get());
  }

  /**
   * The parameter order here must stay in step with the view model constructor and with the order
   * of provider reads in get().
   */
  public static SellerCollectionListPageMainViewModel newInstance(
      SellerCollectionListPageMainMvvmModel model,
      LoadCategoryListPageUseCase loadCategoryListPageUseCase,
      SubscribeCategoryListUseCase subscribeCategoryListUseCase,
      SubscribeCategoryTitleUseCase subscribeCategoryTitleUseCase, LogHandlerInterface logHandler,
      SimpleLatencyLogger latencyLogger) {
    return new SellerCollectionListPageMainViewModel(model, loadCategoryListPageUseCase, subscribeCategoryListUseCase, subscribeCategoryTitleUseCase, logHandler, latencyLogger);
  }
}
