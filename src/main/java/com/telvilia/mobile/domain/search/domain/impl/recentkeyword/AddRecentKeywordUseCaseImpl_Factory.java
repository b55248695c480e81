/*
 * Builds AddRecentKeywordUseCaseImpl from three collaborators: a RecentKeywordConvertor, the
 * RecentSearchListRepository and a SearchFilterRepository. It is the only factory in this package
 * with three inputs, and get() resolves all three before construction.
 */
package com.telvilia.mobile.domain.search.domain.impl.recentkeyword;

import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.recentkeyword.RecentSearchListRepository;
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.RecentKeywordConvertor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddRecentKeywordUseCaseImpl_Factory implements Factory<AddRecentKeywordUseCaseImpl> {
  private Provider<RecentKeywordConvertor> recentKeywordConvertorProvider;

  private Provider<RecentSearchListRepository> recentSearchListRepositoryProvider;

  /**
   * This pulls in the filter data layer in addition to the recent-search list repository.
   */
  private Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  public static AddRecentKeywordUseCaseImpl newInstance(RecentKeywordConvertor recentKeywordConvertor,
      RecentSearchListRepository recentSearchListRepository,
      SearchFilterRepository searchFilterRepository) {
    return new AddRecentKeywordUseCaseImpl(recentKeywordConvertor, recentSearchListRepository, searchFilterRepository);
  }

  @Override
  public AddRecentKeywordUseCaseImpl get() {
    // Providers are read in this order on each call: convertor, then list repository, then filter
    // repository.
    return newInstance(recentKeywordConvertorProvider.get(), recentSearchListRepositoryProvider.get(), searchFilterRepositoryProvider.get());
  }
}
