/*
 * Supplies RluxLoadHomeFilterUseCaseImpl instances to Dagger from one product filter repository
 * Provider. The Provider is resolved afresh on each get() and its result is forwarded through
 * create() to the constructor.
 */
package com.telvilia.mobile.domain.plp.domain.impl;

import com.telvilia.mobile.domain.plp.data.repository.ProductFilterRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class RluxLoadHomeFilterUseCaseImpl_Factory implements Factory<RluxLoadHomeFilterUseCaseImpl> {
  private final Provider<ProductFilterRepository> repositoryProvider;

  public RluxLoadHomeFilterUseCaseImpl_Factory(Provider<ProductFilterRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Can be used directly when a repository is already built; the argument goes to the constructor
   * unchanged.
   */
  public static RluxLoadHomeFilterUseCaseImpl create(ProductFilterRepository repository) {
    return new RluxLoadHomeFilterUseCaseImpl(repository);
  }

  @Override
  public RluxLoadHomeFilterUseCaseImpl get() {
    // Nothing is cached, so each call returns a new use case.
    return create(repositoryProvider.get());
  }
}
