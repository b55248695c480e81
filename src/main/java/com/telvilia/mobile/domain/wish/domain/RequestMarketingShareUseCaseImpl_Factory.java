/*
 * Supplies RequestMarketingShareUseCaseImpl to the dependency graph. get fetches a
 * MarketingShareRepository from the stored provider and passes it to newInstance, which calls the
 * constructor. The factory keeps no other state, and each get call builds a new use case.
 */
package com.telvilia.mobile.domain.wish.domain;

import com.telvilia.mobile.domain.wish.data.repository.MarketingShareRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestMarketingShareUseCaseImpl_Factory implements Factory<RequestMarketingShareUseCaseImpl> {
  // The repository is obtained only when get runs, not when this factory is built.
  private final Provider<MarketingShareRepository> repositoryProvider;

  public RequestMarketingShareUseCaseImpl_Factory(
      Provider<MarketingShareRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RequestMarketingShareUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  // This static entry point builds the use case from a repository that is already resolved.
  public static RequestMarketingShareUseCaseImpl newInstance(
      MarketingShareRepository repository) {
    return new RequestMarketingShareUseCaseImpl(repository);
  }
}
