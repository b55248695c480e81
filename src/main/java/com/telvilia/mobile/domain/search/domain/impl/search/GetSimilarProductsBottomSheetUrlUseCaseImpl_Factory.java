/*
 * Supplies GetSimilarProductsBottomSheetUrlUseCaseImpl to the injection graph by resolving its
 * single SearchResultModel dependency from a provider on each get call.
 */
package com.telvilia.mobile.domain.search.domain.impl.search;

import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetSimilarProductsBottomSheetUrlUseCaseImpl_Factory implements Factory<GetSimilarProductsBottomSheetUrlUseCaseImpl> {
  private final Provider<SearchResultModel> searchResultModelProvider;

  public GetSimilarProductsBottomSheetUrlUseCaseImpl_Factory(
      Provider<SearchResultModel> searchResultModelProvider) {
    this.searchResultModelProvider = searchResultModelProvider;
  }

  @Override
  public GetSimilarProductsBottomSheetUrlUseCaseImpl get() {
    // A fresh use case is built per call; whether it sees the same SearchResultModel as other use
    // cases depends on how that provider is bound.
    return newInstance(searchResultModelProvider.get());
  }

  /**
   * Builds the use case from an already resolved model, with no provider involved.
   */
  public static GetSimilarProductsBottomSheetUrlUseCaseImpl newInstance(
      SearchResultModel searchResultModel) {
    return new GetSimilarProductsBottomSheetUrlUseCaseImpl(searchResultModel);
  }
}
