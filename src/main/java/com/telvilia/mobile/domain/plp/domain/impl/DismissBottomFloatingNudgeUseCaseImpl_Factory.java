/*
 * Supplies DismissBottomFloatingNudgeUseCaseImpl objects built around a floating-nudge repository.
 * The repository provider is kept from construction and queried only when get() is called. get()
 * forwards the resolved repository to newInstance, which invokes the constructor, so each get()
 * returns a newly constructed use case.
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
public final class DismissBottomFloatingNudgeUseCaseImpl_Factory implements Factory<DismissBottomFloatingNudgeUseCaseImpl> {
  private Provider<FloatingNudgeRepository> repositoryProvider;

  public DismissBottomFloatingNudgeUseCaseImpl_Factory(
      Provider<FloatingNudgeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DismissBottomFloatingNudgeUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static DismissBottomFloatingNudgeUseCaseImpl newInstance(
      FloatingNudgeRepository repository) {
    return new DismissBottomFloatingNudgeUseCaseImpl(repository);
  }
}
