/*
 * Builds UpdateSearchResultModelOnExpansionUseCaseImpl objects by handing the search result model
 * from its single provider to the use case constructor.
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
public final class UpdateSearchResultModelOnExpansionUseCaseImpl_Factory implements Factory<UpdateSearchResultModelOnExpansionUseCaseImpl> {
  private final Provider<SearchResultModel> searchResultModelProvider;

  public UpdateSearchResultModelOnExpansionUseCaseImpl_Factory(
      Provider<SearchResultModel> searchResultModelProvider) {
    this.searchResultModelProvider = searchResultModelProvider;
  }

  @Override
  public UpdateSearchResultModelOnExpansionUseCaseImpl get() {
    // The provider is asked on each call and a new use case is made each time; nothing is kept
    // between calls.
    return newInstance(searchResultModelProvider.get());
  }

  /**
   * Builds the use case from an existing model without a provider.
   */
  public static UpdateSearchResultModelOnExpansionUseCaseImpl newInstance(
      SearchResultModel searchResultModel) {
    return new UpdateSearchResultModelOnExpansionUseCaseImpl(searchResultModel);
  }
}
