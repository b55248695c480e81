/*
 * Dagger factory that builds GetRecentKeywordMenuUseCaseImpl around a RecentSearchListRepository
 * taken from the injected provider.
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
public final class GetRecentKeywordMenuUseCaseImpl_Factory implements Factory<GetRecentKeywordMenuUseCaseImpl> {
  private final Provider<RecentSearchListRepository> repositoryProvider;

  public GetRecentKeywordMenuUseCaseImpl_Factory(Provider<RecentSearchListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRecentKeywordMenuUseCaseImpl get() {
    // The repository is requested on every get(), and each call constructs a new use case. Whether
    // the repository itself is shared depends on how its provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static GetRecentKeywordMenuUseCaseImpl newInstance(RecentSearchListRepository repository) {
    return new GetRecentKeywordMenuUseCaseImpl(repository);
  }
}
