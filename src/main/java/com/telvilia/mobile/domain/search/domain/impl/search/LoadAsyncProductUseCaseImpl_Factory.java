/*
 * Supplies LoadAsyncProductUseCaseImpl to the injection graph from two providers, the async
 * product load repository and the search result model. get resolves them and newInstance forwards
 * them to the constructor.
 */
package com.telvilia.mobile.domain.search.domain.impl.search;

import com.telvilia.mobile.domain.search.data.repository.contract.async.AsyncLoadProductRepository;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoadAsyncProductUseCaseImpl_Factory implements Factory<LoadAsyncProductUseCaseImpl> {
  private final Provider<AsyncLoadProductRepository> asyncLoadProductRepositoryProvider;

  private final Provider<SearchResultModel> searchResultModelProvider;

  public LoadAsyncProductUseCaseImpl_Factory(
      Provider<AsyncLoadProductRepository> asyncLoadProductRepositoryProvider,
      Provider<SearchResultModel> searchResultModelProvider) {
    this.asyncLoadProductRepositoryProvider = asyncLoadProductRepositoryProvider;
    this.searchResultModelProvider = searchResultModelProvider;
  }

  @Override
  public LoadAsyncProductUseCaseImpl get() {
    // Both providers are resolved in constructor order on each call and a new use case is
    // returned; the factory keeps no state besides the providers.
    return newInstance(asyncLoadProductRepositoryProvider.get(), searchResultModelProvider.get());
  }

  /**
   * Calls the constructor directly with dependencies that are already resolved, so no provider is
   * consulted.
   */
  public static LoadAsyncProductUseCaseImpl newInstance(
      AsyncLoadProductRepository asyncLoadProductRepository,
      SearchResultModel searchResultModel) {
    return new LoadAsyncProductUseCaseImpl(asyncLoadProductRepository, searchResultModel);
  }
}
