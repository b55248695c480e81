/*
 * Creates GetRecentKeywordsUseCaseImpl from the RecentSearchListRepository supplied by
 * recentSearchListRepositoryProvider.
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
public final class GetRecentKeywordsUseCaseImpl_Factory implements Factory<GetRecentKeywordsUseCaseImpl> {
  private Provider<RecentSearchListRepository> recentSearchListRepositoryProvider;

  /**
   * A static entry point that both get() and direct callers use to construct the use case from a
   * repository.
   */
  public static GetRecentKeywordsUseCaseImpl newInstance(
      RecentSearchListRepository recentSearchListRepository) {
    return new GetRecentKeywordsUseCaseImpl(recentSearchListRepository);
  }

  @Override
  public GetRecentKeywordsUseCaseImpl get() {
    return newInstance(recentSearchListRepositoryProvider.get());
  }
}
