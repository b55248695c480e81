/*
 * Dagger factory that makes a new LoadRecoWidgetUseCaseImpl on every get call, taking a
 * RecoWidgetRepository from repositoryProvider each time and handing it to newInstance.
 */
package com.telvilia.mobile.domain.travel.tdp.domain;

import com.telvilia.mobile.domain.travel.tdp.data.repository.RecoWidgetRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoadRecoWidgetUseCaseImpl_Factory implements Factory<LoadRecoWidgetUseCaseImpl> {
  private Provider<RecoWidgetRepository> repositoryProvider;

  @Override
  public LoadRecoWidgetUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Builds the use case directly from a repository the caller already has, without going through
   * the provider.
   */
  public static LoadRecoWidgetUseCaseImpl newInstance(RecoWidgetRepository repository) {
    return new LoadRecoWidgetUseCaseImpl(repository);
  }
}
