/*
 * Builds ClearRecentKeywordsUseCaseImpl around a RecentSearchListRepository obtained from its
 * provider.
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
public final class ClearRecentKeywordsUseCaseImpl_Factory implements Factory<ClearRecentKeywordsUseCaseImpl> {
  private Provider<RecentSearchListRepository> recentSearchListRepositoryProvider;

  /**
   * Constructs the use case directly from a repository, and get() delegates here so that both
   * paths create it the same way.
   */
  public static ClearRecentKeywordsUseCaseImpl newInstance(
      RecentSearchListRepository recentSearchListRepository) {
    return new ClearRecentKeywordsUseCaseImpl(recentSearchListRepository);
  }

  @Override
  public ClearRecentKeywordsUseCaseImpl get() {
    return newInstance(recentSearchListRepositoryProvider.get());
  }
}
