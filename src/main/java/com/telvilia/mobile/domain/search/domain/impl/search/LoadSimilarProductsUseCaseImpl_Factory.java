/*
 * Supplies LoadSimilarProductsUseCaseImpl to the injection graph from four providers. They supply
 * the find-similar-product use case, the common list repository, the use case that updates the
 * layout map configuration store, and the search result model. get resolves them, and newInstance
 * passes them to the constructor in that order.
 */
package com.telvilia.mobile.domain.search.domain.impl.search;

import com.telvilia.mobile.common.data.repository.CommonListRepository;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateLayoutMapConfigurationStoreUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoadSimilarProductsUseCaseImpl_Factory implements Factory<LoadSimilarProductsUseCaseImpl> {
  /**
   * FindSimilarProductUseCase is used here without an import, so it resolves from this same
   * package.
   */
  private final Provider<FindSimilarProductUseCase> findSimilarProductUseCaseProvider;

  private final Provider<CommonListRepository> commonListRepositoryProvider;

  private final Provider<UpdateLayoutMapConfigurationStoreUseCase> updateLayoutMapConfigurationStoreUseCaseProvider;

  private final Provider<SearchResultModel> searchResultModelProvider;

  public LoadSimilarProductsUseCaseImpl_Factory(
      Provider<FindSimilarProductUseCase> findSimilarProductUseCaseProvider,
      Provider<CommonListRepository> commonListRepositoryProvider,
      Provider<UpdateLayoutMapConfigurationStoreUseCase> updateLayoutMapConfigurationStoreUseCaseProvider,
      Provider<SearchResultModel> searchResultModelProvider) {
    this.findSimilarProductUseCaseProvider = findSimilarProductUseCaseProvider;
    this.commonListRepositoryProvider = commonListRepositoryProvider;
    this.updateLayoutMapConfigurationStoreUseCaseProvider = updateLayoutMapConfigurationStoreUseCaseProvider;
    this.searchResultModelProvider = searchResultModelProvider;
  }

  @Override
  public LoadSimilarProductsUseCaseImpl get() {
    // Each call resolves the four providers in order and builds a new use case; the factory holds
    // only providers, never instances.
    return newInstance(findSimilarProductUseCaseProvider.get(), commonListRepositoryProvider.get(), updateLayoutMapConfigurationStoreUseCaseProvider.get(), searchResultModelProvider.get());
  }

  /**
   * Builds the use case directly from resolved dependencies; each parameter has its own type, so a
   * swapped argument does not compile.
   */
  public static LoadSimilarProductsUseCaseImpl newInstance(
      FindSimilarProductUseCase findSimilarProductUseCase,
      CommonListRepository commonListRepository,
      UpdateLayoutMapConfigurationStoreUseCase updateLayoutMapConfigurationStoreUseCase,
      SearchResultModel searchResultModel) {
    return new LoadSimilarProductsUseCaseImpl(findSimilarProductUseCase, commonListRepository, updateLayoutMapConfigurationStoreUseCase, searchResultModel);
  }
}
