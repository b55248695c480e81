/*
 * Builds SellerCollectionSearchResultPageViewModel objects for Dagger. get() draws one value from
 * each of five providers: the MVVM model, the first-page and next-page loading use cases, the list
 * subscription use case and the page logger. It passes them to newInstance in constructor order.
 * newInstance also accepts values the caller has built.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.search;

import com.telvilia.mobile.domain.seller.kotlin.domain.clp.SellerCollectionSearchResultPageLogger;
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.LoadFirstCollectionListPageUseCase;
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.LoadNextCollectionListPageUseCase;
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.SubscribeCollectionListUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records the CollectionSearchResult qualifier from the seller module,
 * which applies to at least one of the constructor's inputs.
 */
@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.seller.module.CollectionSearchResult")
@DaggerGenerated
public final class SellerCollectionSearchResultPageViewModel_Factory implements Factory<SellerCollectionSearchResultPageViewModel> {
  private Provider<SellerCollectionSearchResultMvvmModel> modelProvider;

  private Provider<LoadFirstCollectionListPageUseCase> firstPageUseCaseProvider;

  private Provider<LoadNextCollectionListPageUseCase> nextPageUseCaseProvider;

  private Provider<SubscribeCollectionListUseCase> subscribeUseCaseProvider;

  private Provider<SellerCollectionSearchResultPageLogger> loggerProvider;

  @Override
  public SellerCollectionSearchResultPageViewModel get() {
    // Java evaluates the arguments left to right, so if one provider throws, the providers after
    // it are never called. A call that succeeds builds a new view model.
    return newInstance(modelProvider.get(), firstPageUseCaseProvider.get(), nextPageUseCaseProvider.get(), subscribeUseCaseProvider.get(), loggerProvider.get());
  }

  /**
   * The parameters follow the constructor's order. Each parameter has a distinct type, so
   * arguments placed in the wrong order would fail to compile rather than mix up the dependencies.
   */
  public static SellerCollectionSearchResultPageViewModel newInstance(
      SellerCollectionSearchResultMvvmModel model, LoadFirstCollectionListPageUseCase firstPageUseCase,
      LoadNextCollectionListPageUseCase nextPageUseCase,
      SubscribeCollectionListUseCase subscribeUseCase,
      SellerCollectionSearchResultPageLogger logger) {
    return new SellerCollectionSearchResultPageViewModel(model, firstPageUseCase, nextPageUseCase, subscribeUseCase, logger);
  }
}
