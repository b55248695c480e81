/*
 * Dagger factory for CvsApplyUseCase that resolves an ICvsRepository and a SchedulersProvider from
 * its providers and passes them to the constructor. The empty scope metadata marks it unscoped, so
 * each get() produces a separate use case.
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
public final class CvsApplyUseCase_Factory implements Factory<CvsApplyUseCase> {
  private final Provider<ICvsRepository> repositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public CvsApplyUseCase_Factory(Provider<ICvsRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  // The repository is resolved before the schedulers provider, in the same order as the
  // constructor's arguments.
  @Override
  public CvsApplyUseCase get() {
    return newInstance(repositoryProvider.get(), schedulersProvider.get());
  }

  // Static constructor call for callers that already hold both dependencies, with no null checks
  // at this level.
  public static CvsApplyUseCase newInstance(ICvsRepository repository,
      SchedulersProvider schedulersProvider) {
    return new CvsApplyUseCase(repository, schedulersProvider);
  }
}
