/*
 * Builds CascadeBottomFloatingNudgeUseCaseImpl objects around a floating-nudge repository supplied
 * through a provider. The provider is stored at construction and queried only when get() runs.
 * get() then hands the resolved repository to newInstance, which calls the constructor directly,
 * so every get() call returns a newly constructed use case.
 */
package com.telvilia.mobile.domain.plp.domain.impl;

import com.telvilia.mobile.domain.plp.data.repository.FloatingNudgeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CascadeBottomFloatingNudgeUseCaseImpl_Factory implements Factory<CascadeBottomFloatingNudgeUseCaseImpl> {
  private Provider<FloatingNudgeRepository> repositoryProvider;

  public CascadeBottomFloatingNudgeUseCaseImpl_Factory(Provider<FloatingNudgeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CascadeBottomFloatingNudgeUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static CascadeBottomFloatingNudgeUseCaseImpl newInstance(
      FloatingNudgeRepository repository) {
    return new CascadeBottomFloatingNudgeUseCaseImpl(repository);
  }
}
