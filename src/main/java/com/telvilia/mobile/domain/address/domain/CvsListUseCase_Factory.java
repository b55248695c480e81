/*
 * Dagger factory that builds a CvsListUseCase from an ICvsRepository and a SchedulersProvider,
 * each resolved from its own provider at call time. With empty scope metadata the binding is
 * unscoped, so nothing is reused between calls.
 */
package com.telvilia.mobile.domain.address.domain;

import com.telvilia.mobile.common.util.schedulers.SchedulersProvider;
import com.telvilia.mobile.domain.address.data.ICvsRepository;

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
public final class CvsListUseCase_Factory implements Factory<CvsListUseCase> {
  private final Provider<ICvsRepository> repositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public CvsListUseCase_Factory(Provider<ICvsRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  // Each call asks both providers again and returns a new CvsListUseCase, so the lifetime of each
  // dependency comes from its provider.
  @Override
  public CvsListUseCase get() {
    return newInstance(repositoryProvider.get(), schedulersProvider.get());
  }

  // Plain constructor wrapper for callers that already hold both dependencies.
  public static CvsListUseCase newInstance(ICvsRepository repository,
      SchedulersProvider schedulersProvider) {
    return new CvsListUseCase(repository, schedulersProvider);
  }
}
