/*
 * Supplies LoadFSPWithShortcutUseCaseImpl to the injection graph. It holds providers for the
 * similar products loading use case, the search result model, and the use cases that get and
 * update the current common list. The built use case is therefore assembled mostly from other use
 * cases rather than from repositories directly. get resolves the four providers, and newInstance
 * hands them to the constructor.
 */
package com.telvilia.mobile.domain.search.domain.impl.search;

import com.telvilia.mobile.common.domain.GetCurrentCommonListUseCase;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;
import com.telvilia.mobile.domain.search.domain.contract.commonlist.UpdateCommonListUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.LoadSimilarProductsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoadFSPWithShortcutUseCaseImpl_Factory implements Factory<LoadFSPWithShortcutUseCaseImpl> {
  private final Provider<LoadSimilarProductsUseCase> loadSimilarProductsUseCaseProvider;

  private final Provider<SearchResultModel> searchResultModelProvider;

  private final Provider<GetCurrentCommonListUseCase> getCurrentCommonListUseCaseProvider;

  private final Provider<UpdateCommonListUseCase> updateCommonListUseCaseProvider;

  public LoadFSPWithShortcutUseCaseImpl_Factory(
      Provider<LoadSimilarProductsUseCase> loadSimilarProductsUseCaseProvider,
      Provider<SearchResultModel> searchResultModelProvider,
      Provider<GetCurrentCommonListUseCase> getCurrentCommonListUseCaseProvider,
      Provider<UpdateCommonListUseCase> updateCommonListUseCaseProvider) {
    this.loadSimilarProductsUseCaseProvider = loadSimilarProductsUseCaseProvider;
    this.searchResultModelProvider = searchResultModelProvider;
    this.getCurrentCommonListUseCaseProvider = getCurrentCommonListUseCaseProvider;
    this.updateCommonListUseCaseProvider = updateCommonListUseCaseProvider;
  }

  @Override
  public LoadFSPWithShortcutUseCaseImpl get() {
    // All four providers are resolved left to right on every call and a new use case is built; a
    // provider that throws stops construction.
    return newInstance(loadSimilarProductsUseCaseProvider.get(), searchResultModelProvider.get(), getCurrentCommonListUseCaseProvider.get(), updateCommonListUseCaseProvider.get());
  }

  /**
   * Builds the use case from resolved dependencies; the four parameter types differ, so arguments
   * in the wrong order fail to compile.
   */
  public static LoadFSPWithShortcutUseCaseImpl newInstance(
      LoadSimilarProductsUseCase loadSimilarProductsUseCase, SearchResultModel searchResultModel,
      GetCurrentCommonListUseCase getCurrentCommonListUseCase,
      UpdateCommonListUseCase updateCommonListUseCase) {
    return new LoadFSPWithShortcutUseCaseImpl(loadSimilarProductsUseCase, searchResultModel, getCurrentCommonListUseCase, updateCommonListUseCase);
  }
}
