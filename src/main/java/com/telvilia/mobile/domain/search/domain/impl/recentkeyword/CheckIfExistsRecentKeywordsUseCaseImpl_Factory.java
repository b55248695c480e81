/*
 * Creates CheckIfExistsRecentKeywordsUseCaseImpl from a RecentSearchListRepository. get() resolves
 * the repository through its provider each time and constructs a new use case via newInstance.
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
public final class CheckIfExistsRecentKeywordsUseCaseImpl_Factory implements Factory<CheckIfExistsRecentKeywordsUseCaseImpl> {
  private Provider<RecentSearchListRepository> recentSearchListRepositoryProvider;

  /**
   * This can be used directly when a repository is already at hand.
   */
  public static CheckIfExistsRecentKeywordsUseCaseImpl newInstance(
      RecentSearchListRepository recentSearchListRepository) {
    return new CheckIfExistsRecentKeywordsUseCaseImpl(recentSearchListRepository);
  }

  @Override
  public CheckIfExistsRecentKeywordsUseCaseImpl get() {
    return newInstance(recentSearchListRepositoryProvider.get());
  }
}
