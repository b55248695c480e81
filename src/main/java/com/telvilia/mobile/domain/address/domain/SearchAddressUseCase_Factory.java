/*
 * Dagger factory for SearchAddressUseCase which, unlike the CVS use-case factories, depends on
 * IAddressRepository from the common package, paired with a SchedulersProvider. Both come from
 * providers when get() runs, and the empty scope metadata leaves the binding unscoped.
 */
package com.telvilia.mobile.domain.address.domain;

import com.telvilia.mobile.common.util.schedulers.SchedulersProvider;
import com.telvilia.mobile.domain.address.common.IAddressRepository;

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
public final class SearchAddressUseCase_Factory implements Factory<SearchAddressUseCase> {
  private final Provider<IAddressRepository> repositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public SearchAddressUseCase_Factory(Provider<IAddressRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  // Every call resolves both providers again and builds a fresh SearchAddressUseCase.
  @Override
  public SearchAddressUseCase get() {
    return newInstance(repositoryProvider.get(), schedulersProvider.get());
  }

  // Direct constructor call for dependencies that are already resolved, with no checks on the
  // arguments.
  public static SearchAddressUseCase newInstance(IAddressRepository repository,
      SchedulersProvider schedulersProvider) {
    return new SearchAddressUseCase(repository, schedulersProvider);
  }
}
