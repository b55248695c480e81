/*
 * Supplies ToggleRecentKeywordCollapseStateUseCaseImpl instances to Dagger by resolving the recent
 * search list repository provider on each get() and passing the result to the use case's
 * single-argument constructor.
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
public final class ToggleRecentKeywordCollapseStateUseCaseImpl_Factory implements Factory<ToggleRecentKeywordCollapseStateUseCaseImpl> {
  private final Provider<RecentSearchListRepository> repositoryProvider;

  public ToggleRecentKeywordCollapseStateUseCaseImpl_Factory(
      Provider<RecentSearchListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ToggleRecentKeywordCollapseStateUseCaseImpl get() {
    // A new use case is built on every call, and whether the repository is shared between them
    // depends on how its provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static ToggleRecentKeywordCollapseStateUseCaseImpl newInstance(
      RecentSearchListRepository repository) {
    return new ToggleRecentKeywordCollapseStateUseCaseImpl(repository);
  }
}
