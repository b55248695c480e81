/*
 * Supplies AddImageToRecentKeywordUseCaseImpl, backed by the RecentSearchListRepository that most
 * recent-keyword factories in this package also take.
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
public final class AddImageToRecentKeywordUseCaseImpl_Factory implements Factory<AddImageToRecentKeywordUseCaseImpl> {
  private Provider<RecentSearchListRepository> recentSearchListRepositoryProvider;

  public static AddImageToRecentKeywordUseCaseImpl newInstance(
      RecentSearchListRepository recentSearchListRepository) {
    return new AddImageToRecentKeywordUseCaseImpl(recentSearchListRepository);
  }

  @Override
  public AddImageToRecentKeywordUseCaseImpl get() {
    // Fetches the repository and hands it to newInstance, producing a new use case per call.
    return newInstance(recentSearchListRepositoryProvider.get());
  }
}
