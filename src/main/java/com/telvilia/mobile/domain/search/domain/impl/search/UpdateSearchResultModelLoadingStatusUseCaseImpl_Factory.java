/*
 * Supplies UpdateSearchResultModelLoadingStatusUseCaseImpl instances, each built around the search
 * result model returned by the stored provider.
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
public final class UpdateSearchResultModelLoadingStatusUseCaseImpl_Factory implements Factory<UpdateSearchResultModelLoadingStatusUseCaseImpl> {
  private final Provider<SearchResultModel> searchResultModelProvider;

  /**
   * Keeps the provider unresolved until get() is called.
   */
  public UpdateSearchResultModelLoadingStatusUseCaseImpl_Factory(
      Provider<SearchResultModel> searchResultModelProvider) {
    this.searchResultModelProvider = searchResultModelProvider;
  }

  @Override
  public UpdateSearchResultModelLoadingStatusUseCaseImpl get() {
    // Every call fetches the model from the provider and wraps it in a new use case; the factory
    // holds no instance.
    return newInstance(searchResultModelProvider.get());
  }

  /**
   * Builds the use case directly from a model already in hand.
   */
  public static UpdateSearchResultModelLoadingStatusUseCaseImpl newInstance(
      SearchResultModel searchResultModel) {
    return new UpdateSearchResultModelLoadingStatusUseCaseImpl(searchResultModel);
  }
}
