/*
 * Dagger factory that creates a CvsUseMyLocationUseCase from an ICvsRepository and a
 * SchedulersProvider, resolving them from providers when get() is called rather than at
 * construction. The binding carries empty scope metadata, so it is unscoped.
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
public final class CvsUseMyLocationUseCase_Factory implements Factory<CvsUseMyLocationUseCase> {
  private final Provider<ICvsRepository> repositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  // Stores only the providers, and no dependency is resolved until get() runs.
  public CvsUseMyLocationUseCase_Factory(Provider<ICvsRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  // Returns a new use case on each call, with the repository obtained before the schedulers
  // provider.
  @Override
  public CvsUseMyLocationUseCase get() {
    return newInstance(repositoryProvider.get(), schedulersProvider.get());
  }

  public static CvsUseMyLocationUseCase newInstance(ICvsRepository repository,
      SchedulersProvider schedulersProvider) {
    return new CvsUseMyLocationUseCase(repository, schedulersProvider);
  }
}
