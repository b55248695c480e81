/*
 * Supplies ExpansionSearchUseCaseImpl to the injection graph. It holds providers for a search
 * request query builder, the search repository and the use case that updates small hit info on a
 * deal list. It resolves them on each get call and passes the results through newInstance into the
 * constructor.
 */
package com.telvilia.mobile.domain.search.domain.impl.search;

import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchRepository;
import com.telvilia.mobile.domain.search.domain.contract.commonlist.UpdateSmallHitInfoOnDealListUseCase;
import com.telvilia.mobile.domain.search.util.url.SearchRequestQueryBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ExpansionSearchUseCaseImpl_Factory implements Factory<ExpansionSearchUseCaseImpl> {
  private final Provider<SearchRequestQueryBuilder> searchRequestQueryBuilderProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<UpdateSmallHitInfoOnDealListUseCase> updateSmallHitInfoOnDealListUseCaseProvider;

  public ExpansionSearchUseCaseImpl_Factory(
      Provider<SearchRequestQueryBuilder> searchRequestQueryBuilderProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<UpdateSmallHitInfoOnDealListUseCase> updateSmallHitInfoOnDealListUseCaseProvider) {
    this.searchRequestQueryBuilderProvider = searchRequestQueryBuilderProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.updateSmallHitInfoOnDealListUseCaseProvider = updateSmallHitInfoOnDealListUseCaseProvider;
  }

  @Override
  public ExpansionSearchUseCaseImpl get() {
    // Resolves the three providers in constructor order and builds a new instance each time; the
    // three types differ, so a swapped argument fails to compile instead of wiring the wrong
    // object.
    return newInstance(searchRequestQueryBuilderProvider.get(), searchRepositoryProvider.get(), updateSmallHitInfoOnDealListUseCaseProvider.get());
  }

  /**
   * Creates the use case directly from dependencies that are already resolved and skips the
   * providers entirely.
   */
  public static ExpansionSearchUseCaseImpl newInstance(
      SearchRequestQueryBuilder searchRequestQueryBuilder, SearchRepository searchRepository,
      UpdateSmallHitInfoOnDealListUseCase updateSmallHitInfoOnDealListUseCase) {
    return new ExpansionSearchUseCaseImpl(searchRequestQueryBuilder, searchRepository, updateSmallHitInfoOnDealListUseCase);
  }
}
