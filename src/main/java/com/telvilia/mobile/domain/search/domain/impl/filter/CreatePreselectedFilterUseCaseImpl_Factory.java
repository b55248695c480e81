/*
 * Dagger Factory for CreatePreselectedFilterUseCaseImpl, which combines the box-title, search-tag
 * and search-chip builders with the search filter and search info repositories. The factory keeps
 * only providers. get resolves all five and passes them to newInstance, whose parameter order must
 * match the constructor it calls.
 */
package com.telvilia.mobile.domain.search.domain.impl.filter;

import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;
import com.telvilia.mobile.domain.search.domain.contract.filter.CreatePreSelectedFilterFromBoxTitleUseCase;
import com.telvilia.mobile.domain.search.domain.contract.filter.CreatePreSelectedFilterFromSearchChipUseCase;
import com.telvilia.mobile.domain.search.domain.contract.filter.CreatePreSelectedFilterFromSearchTagUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreatePreselectedFilterUseCaseImpl_Factory implements Factory<CreatePreselectedFilterUseCaseImpl> {
  /**
   * Providers are stored instead of their values, so each dependency is resolved when get runs
   * rather than when this factory is built.
   */
  private final Provider<CreatePreSelectedFilterFromBoxTitleUseCase> boxTitleUseCaseProvider;

  private final Provider<CreatePreSelectedFilterFromSearchTagUseCase> searchTagUseCaseProvider;

  private final Provider<CreatePreSelectedFilterFromSearchChipUseCase> searchChipUseCaseProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private final Provider<SearchInfoRepository> searchInfoRepositoryProvider;

  /**
   * The five providers are kept in argument order. None is checked for null here, so a null
   * provider fails only when get calls it.
   */
  public CreatePreselectedFilterUseCaseImpl_Factory(
      Provider<CreatePreSelectedFilterFromBoxTitleUseCase> boxTitleUseCaseProvider,
      Provider<CreatePreSelectedFilterFromSearchTagUseCase> searchTagUseCaseProvider,
      Provider<CreatePreSelectedFilterFromSearchChipUseCase> searchChipUseCaseProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<SearchInfoRepository> searchInfoRepositoryProvider) {
    this.boxTitleUseCaseProvider = boxTitleUseCaseProvider;
    this.searchTagUseCaseProvider = searchTagUseCaseProvider;
    this.searchChipUseCaseProvider = searchChipUseCaseProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    this.searchInfoRepositoryProvider = searchInfoRepositoryProvider;
  }

  @Override
  public CreatePreselectedFilterUseCaseImpl get() {
    // Each call asks every provider once, left to right, and builds a new use case. Whether
    // dependencies are shared across calls depends on how those providers are bound.
    return newInstance(boxTitleUseCaseProvider.get(), searchTagUseCaseProvider.get(), searchChipUseCaseProvider.get(), searchFilterRepositoryProvider.get(), searchInfoRepositoryProvider.get());
  }

  /**
   * Builds the use case straight from dependencies that are already resolved, without going
   * through the providers.
   */
  public static CreatePreselectedFilterUseCaseImpl newInstance(
      CreatePreSelectedFilterFromBoxTitleUseCase boxTitleUseCase,
      CreatePreSelectedFilterFromSearchTagUseCase searchTagUseCase,
      CreatePreSelectedFilterFromSearchChipUseCase searchChipUseCase,
      SearchFilterRepository searchFilterRepository, SearchInfoRepository searchInfoRepository) {
    return new CreatePreselectedFilterUseCaseImpl(boxTitleUseCase, searchTagUseCase, searchChipUseCase, searchFilterRepository, searchInfoRepository);
  }
}
