/*
 * Supplies CheckIfRecentKeywordListEnabledUseCaseImpl, which depends on nothing beyond the
 * RecentSearchListRepository read from recentSearchListRepositoryProvider.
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
public final class CheckIfRecentKeywordListEnabledUseCaseImpl_Factory implements Factory<CheckIfRecentKeywordListEnabledUseCaseImpl> {
  private Provider<RecentSearchListRepository> recentSearchListRepositoryProvider;

  public static CheckIfRecentKeywordListEnabledUseCaseImpl newInstance(
      RecentSearchListRepository recentSearchListRepository) {
    return new CheckIfRecentKeywordListEnabledUseCaseImpl(recentSearchListRepository);
  }

  @Override
  public CheckIfRecentKeywordListEnabledUseCaseImpl get() {
    // A new use case is built on every get(), and whether the repository is shared depends on how
    // that provider is bound.
    return newInstance(recentSearchListRepositoryProvider.get());
  }
}
