/*
 * Produces DeleteRecentKeywordUseCaseImpl instances, each wrapping the RecentSearchListRepository
 * that recentSearchListRepositoryProvider yields at the time get() is called.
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
public final class DeleteRecentKeywordUseCaseImpl_Factory implements Factory<DeleteRecentKeywordUseCaseImpl> {
  private Provider<RecentSearchListRepository> recentSearchListRepositoryProvider;

  /**
   * Holds no state of its own, so it can be called from anywhere that has a repository.
   */
  public static DeleteRecentKeywordUseCaseImpl newInstance(
      RecentSearchListRepository recentSearchListRepository) {
    return new DeleteRecentKeywordUseCaseImpl(recentSearchListRepository);
  }

  @Override
  public DeleteRecentKeywordUseCaseImpl get() {
    return newInstance(recentSearchListRepositoryProvider.get());
  }
}
