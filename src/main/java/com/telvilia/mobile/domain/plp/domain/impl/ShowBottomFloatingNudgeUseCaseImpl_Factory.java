/*
 * Supplies ShowBottomFloatingNudgeUseCaseImpl instances to Dagger from a single floating nudge
 * repository Provider. The Provider is resolved on each get() and its result is passed through
 * create() to the constructor.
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
public final class ShowBottomFloatingNudgeUseCaseImpl_Factory implements Factory<ShowBottomFloatingNudgeUseCaseImpl> {
  private final Provider<FloatingNudgeRepository> repositoryProvider;

  public ShowBottomFloatingNudgeUseCaseImpl_Factory(
      Provider<FloatingNudgeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Can be used directly with an already built repository, bypassing the Provider.
   */
  public static ShowBottomFloatingNudgeUseCaseImpl create(FloatingNudgeRepository repository) {
    return new ShowBottomFloatingNudgeUseCaseImpl(repository);
  }

  @Override
  public ShowBottomFloatingNudgeUseCaseImpl get() {
    // Returns a new use case per call; nothing is cached here.
    return create(repositoryProvider.get());
  }
}
