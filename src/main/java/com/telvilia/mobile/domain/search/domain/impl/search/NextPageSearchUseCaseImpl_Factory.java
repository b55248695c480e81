/*
 * Supplies NextPageSearchUseCaseImpl to the injection graph from six providers. They supply the
 * search result model, the search repository, the request query builder, the search filter and
 * search info repositories, and the user preference repository. Most of these types also feed the
 * first page search factory, but here the constructor takes them in a different order. get
 * resolves the six providers, and newInstance forwards them.
 */
package com.telvilia.mobile.domain.search.domain.impl.search;

import com.telvilia.mobile.common.data.repository.UserPreferenceRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchRepository;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;
import com.telvilia.mobile.domain.search.util.url.SearchRequestQueryBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NextPageSearchUseCaseImpl_Factory implements Factory<NextPageSearchUseCaseImpl> {
  private final Provider<SearchResultModel> searchResultModelProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<SearchRequestQueryBuilder> searchRequestQueryBuilderProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private final Provider<SearchInfoRepository> searchInfoRepositoryProvider;

  private final Provider<UserPreferenceRepository> userPreferenceRepositoryProvider;

  /**
   * Only stores the six providers; none is resolved until get runs.
   */
  public NextPageSearchUseCaseImpl_Factory(
      Provider<SearchResultModel> searchResultModelProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<SearchRequestQueryBuilder> searchRequestQueryBuilderProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<SearchInfoRepository> searchInfoRepositoryProvider,
      Provider<UserPreferenceRepository> userPreferenceRepositoryProvider) {
    // References are kept as given with no null check, so a null provider causes a failure only
    // later, when get dereferences it.
    this.searchResultModelProvider = searchResultModelProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.searchRequestQueryBuilderProvider = searchRequestQueryBuilderProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    this.searchInfoRepositoryProvider = searchInfoRepositoryProvider;
    this.userPreferenceRepositoryProvider = userPreferenceRepositoryProvider;
  }

  @Override
  public NextPageSearchUseCaseImpl get() {
    // Resolves the providers in this use case's own order, with the repository before the query
    // builder, and builds a new instance per call.
    return newInstance(searchResultModelProvider.get(), searchRepositoryProvider.get(), searchRequestQueryBuilderProvider.get(), searchFilterRepositoryProvider.get(), searchInfoRepositoryProvider.get(), userPreferenceRepositoryProvider.get());
  }

  /**
   * Builds the use case from resolved dependencies; all six parameter types are distinct, so an
   * argument order copied from the first page factory fails to compile instead of wiring the wrong
   * objects.
   */
  public static NextPageSearchUseCaseImpl newInstance(SearchResultModel searchResultModel,
      SearchRepository searchRepository, SearchRequestQueryBuilder searchRequestQueryBuilder,
      SearchFilterRepository searchFilterRepository, SearchInfoRepository searchInfoRepository,
      UserPreferenceRepository userPreferenceRepository) {
    return new NextPageSearchUseCaseImpl(searchResultModel, searchRepository, searchRequestQueryBuilder, searchFilterRepository, searchInfoRepository, userPreferenceRepository);
  }
}
