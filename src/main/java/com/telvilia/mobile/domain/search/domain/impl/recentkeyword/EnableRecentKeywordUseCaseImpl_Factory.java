/*
 * Supplies EnableRecentKeywordUseCaseImpl, built from a single RecentSearchListRepository, the
 * same input the disable factory uses.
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
public final class EnableRecentKeywordUseCaseImpl_Factory implements Factory<EnableRecentKeywordUseCaseImpl> {
  private Provider<RecentSearchListRepository> recentSearchListRepositoryProvider;

  public static EnableRecentKeywordUseCaseImpl newInstance(
      RecentSearchListRepository recentSearchListRepository) {
    return new EnableRecentKeywordUseCaseImpl(recentSearchListRepository);
  }

  @Override
  public EnableRecentKeywordUseCaseImpl get() {
    // Looks up the repository afresh on each call before building the use case through
    // newInstance.
    return newInstance(recentSearchListRepositoryProvider.get());
  }
}
