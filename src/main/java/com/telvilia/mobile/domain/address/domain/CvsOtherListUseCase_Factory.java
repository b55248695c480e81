/*
 * Dagger factory for CvsOtherListUseCase, wired like the other CVS use-case factories: an
 * ICvsRepository and a SchedulersProvider come from providers and go to the constructor. Its empty
 * scope metadata leaves the binding unscoped.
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
public final class CvsOtherListUseCase_Factory implements Factory<CvsOtherListUseCase> {
  private final Provider<ICvsRepository> repositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public CvsOtherListUseCase_Factory(Provider<ICvsRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  // Resolves the repository, then the schedulers provider, and constructs a new use case on every
  // call.
  @Override
  public CvsOtherListUseCase get() {
    return newInstance(repositoryProvider.get(), schedulersProvider.get());
  }

  // Bypasses the providers, and the arguments go to the constructor exactly as given.
  public static CvsOtherListUseCase newInstance(ICvsRepository repository,
      SchedulersProvider schedulersProvider) {
    return new CvsOtherListUseCase(repository, schedulersProvider);
  }
}
