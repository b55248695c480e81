/*
 * Exposes a PromotionNudgeClientStateRepository under the
 * PromotionNudgeClientStateReadOnlyRepository type. get() reads the full repository from its
 * provider, and the static method hands it to the Companion of HomeSingletonModule, returning the
 * result through Preconditions.d.
 */
package com.telvilia.mobile.domain.home.di.module;

import com.telvilia.mobile.domain.home.common.splash.PromotionNudgeClientStateReadOnlyRepository;
import com.telvilia.mobile.domain.home.data.repository.PromotionNudgeClientStateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeSingletonModule_Companion_ProvideStartTypeReadOnlyRepositoryFactory implements Factory<PromotionNudgeClientStateReadOnlyRepository> {
  private Provider<PromotionNudgeClientStateRepository> repositoryProvider;

  @Override
  public PromotionNudgeClientStateReadOnlyRepository get() {
    return provideStartTypeReadOnlyRepository(repositoryProvider.get());
  }

  /**
   * This factory records no scope, so it runs the module method on each get(). Whether repeated
   * calls see the same repository depends on the repository binding's own provider.
   */
  public static PromotionNudgeClientStateReadOnlyRepository provideStartTypeReadOnlyRepository(
      PromotionNudgeClientStateRepository repository) {
    return Preconditions.d(HomeSingletonModule.Companion.provideStartTypeReadOnlyRepository(repository));
  }
}
