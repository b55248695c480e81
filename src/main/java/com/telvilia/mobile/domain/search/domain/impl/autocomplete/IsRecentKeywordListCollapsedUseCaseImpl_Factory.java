/*
 * Dagger factory that builds IsRecentKeywordListCollapsedUseCaseImpl around a
 * RecentSearchListRepository.
 */
package com.telvilia.mobile.domain.search.domain.impl.autocomplete;

import com.telvilia.mobile.domain.search.data.repository.contract.recentkeyword.RecentSearchListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsRecentKeywordListCollapsedUseCaseImpl_Factory implements Factory<IsRecentKeywordListCollapsedUseCaseImpl> {
  private final Provider<RecentSearchListRepository> repositoryProvider;

  public IsRecentKeywordListCollapsedUseCaseImpl_Factory(
      Provider<RecentSearchListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IsRecentKeywordListCollapsedUseCaseImpl get() {
    // The provider is queried on every get() and a new use case is constructed each time; the
    // factory caches nothing.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static route for when the repository is already at hand; it calls the constructor directly
   * without using any provider.
   */
  public static IsRecentKeywordListCollapsedUseCaseImpl newInstance(
      RecentSearchListRepository repository) {
    return new IsRecentKeywordListCollapsedUseCaseImpl(repository);
  }
}
