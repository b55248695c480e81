/*
 * Supplies UpdateSearchResultModelOnNextPageResultUseCaseImpl instances, each built around the
 * search result model its single provider returns.
 */
package com.telvilia.mobile.domain.search.domain.impl.search;

import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class UpdateSearchResultModelOnNextPageResultUseCaseImpl_Factory implements Factory<UpdateSearchResultModelOnNextPageResultUseCaseImpl> {
  private final Provider<SearchResultModel> searchResultModelProvider;

  /**
   * The provider is held uncalled, so the model is only looked up when get() runs.
   */
  public UpdateSearchResultModelOnNextPageResultUseCaseImpl_Factory(
      Provider<SearchResultModel> searchResultModelProvider) {
    this.searchResultModelProvider = searchResultModelProvider;
  }

  @Override
  public UpdateSearchResultModelOnNextPageResultUseCaseImpl get() {
    // Each call resolves the model again and builds a new use case.
    return newInstance(searchResultModelProvider.get());
  }

  /**
   * Builds the use case from a model the caller already has.
   */
  public static UpdateSearchResultModelOnNextPageResultUseCaseImpl newInstance(
      SearchResultModel searchResultModel) {
    return new UpdateSearchResultModelOnNextPageResultUseCaseImpl(searchResultModel);
  }
}
