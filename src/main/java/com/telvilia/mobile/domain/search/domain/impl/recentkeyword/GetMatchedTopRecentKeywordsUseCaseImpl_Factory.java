/*
 * Builds GetMatchedTopRecentKeywordsUseCaseImpl, whose only input is the
 * RecentSearchListRepository. Any matching or limiting of keywords happens inside the use case,
 * not here.
 */
package com.telvilia.mobile.domain.search.domain.impl.recentkeyword;

import com.telvilia.mobile.domain.search.data.repository.contract.recentkeyword.RecentSearchListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetMatchedTopRecentKeywordsUseCaseImpl_Factory implements Factory<GetMatchedTopRecentKeywordsUseCaseImpl> {
  private Provider<RecentSearchListRepository> recentSearchListRepositoryProvider;

  public static GetMatchedTopRecentKeywordsUseCaseImpl newInstance(
      RecentSearchListRepository recentSearchListRepository) {
    return new GetMatchedTopRecentKeywordsUseCaseImpl(recentSearchListRepository);
  }

  @Override
  public GetMatchedTopRecentKeywordsUseCaseImpl get() {
    // Passes the provided repository straight to newInstance without transformation.
    return newInstance(recentSearchListRepositoryProvider.get());
  }
}
