/*
 * Supplies UpdateRecentKeywordsUseCaseImpl, built on a RecentSearchListRepository taken from its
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
public final class UpdateRecentKeywordsUseCaseImpl_Factory implements Factory<UpdateRecentKeywordsUseCaseImpl> {
  private Provider<RecentSearchListRepository> recentSearchListRepositoryProvider;

  /**
   * Each call returns a separate use case object, and the repository passed in goes to the
   * constructor unchanged.
   */
  public static UpdateRecentKeywordsUseCaseImpl newInstance(
      RecentSearchListRepository recentSearchListRepository) {
    return new UpdateRecentKeywordsUseCaseImpl(recentSearchListRepository);
  }

  @Override
  public UpdateRecentKeywordsUseCaseImpl get() {
    return newInstance(recentSearchListRepositoryProvider.get());
  }
}
