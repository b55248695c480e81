/*
 * Supplies SellerCollectionListPageViewModel objects for Dagger. get() reads five dependencies
 * from their providers: the MVVM model, the use cases for loading the first and the next
 * collection list page and for subscribing to the collection list, and the list page logger. It
 * then passes them to newInstance, which calls the constructor, so each get() call builds a new
 * view model.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list;

import com.telvilia.mobile.domain.seller.kotlin.domain.clp.SellerCollectionListPageLogger;
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.LoadFirstCollectionListPageUseCase;
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.LoadNextCollectionListPageUseCase;
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.SubscribeCollectionListUseCase;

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
public final class SellerCollectionListPageViewModel_Factory implements Factory<SellerCollectionListPageViewModel> {
  private Provider<SellerCollectionListPageMvvmModel> mvvmModelProvider;

  private Provider<LoadFirstCollectionListPageUseCase> loadFirstPageUseCaseProvider;

  private Provider<LoadNextCollectionListPageUseCase> loadNextPageUseCaseProvider;

  private Provider<SubscribeCollectionListUseCase> subscribeCollectionListUseCaseProvider;

  private Provider<SellerCollectionListPageLogger> loggerProvider;

  @Override
  public SellerCollectionListPageViewModel get() {
    // Providers are read left to right in constructor parameter order; if any provider throws, no
    // view model is built and the exception reaches the caller.
    return newInstance(mvvmModelProvider.get(), loadFirstPageUseCaseProvider.get(), loadNextPageUseCaseProvider.get(), subscribeCollectionListUseCaseProvider.get(), loggerProvider.get());
  }

  /**
   * The parameter order must match the constructor; the first-page and next-page use cases share
   * no common type here, so a swap would not compile.
   */
  public static SellerCollectionListPageViewModel newInstance(
      SellerCollectionListPageMvvmModel mvvmModel,
      LoadFirstCollectionListPageUseCase loadFirstPageUseCase,
      LoadNextCollectionListPageUseCase loadNextPageUseCase,
      SubscribeCollectionListUseCase subscribeCollectionListUseCase,
      SellerCollectionListPageLogger logger) {
    return new SellerCollectionListPageViewModel(mvvmModel, loadFirstPageUseCase, loadNextPageUseCase, subscribeCollectionListUseCase, logger);
  }
}
