/*
 * Builds a LoadDefaultLayoutMapUseCase from a DefaultLayoutMapRepository, a CrashlyticsWrapper and
 * a CoroutineDispatcher. get() reads the three providers in parameter order and forwards the
 * values to CommonSingletonModule.Companion.provideLoadDefaultLayoutMapUseCase. The result passes
 * through Preconditions.d.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.common.data.repository.DefaultLayoutMapRepository;
import com.telvilia.mobile.common.domain.LoadDefaultLayoutMapUseCase;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The binding is unscoped, so each get() makes a new use case. The IODispatcher qualifier in the
 * metadata applies to its dependencies; the dispatcher is the only CoroutineDispatcher among them.
 */
@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.common.di.qualifier.IODispatcher")
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideLoadDefaultLayoutMapUseCaseFactory implements Factory<LoadDefaultLayoutMapUseCase> {
  private Provider<DefaultLayoutMapRepository> repositoryProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  /**
   * Passed as the dispatcher argument. Swapping in a differently qualified dispatcher would change
   * which coroutine dispatcher the use case receives.
   */
  private Provider<CoroutineDispatcher> dispatcherProvider;

  @Override
  public LoadDefaultLayoutMapUseCase get() {
    // The repository is fetched first, then the wrapper, then the dispatcher. An exception from an
    // earlier provider stops the later ones.
    return provideLoadDefaultLayoutMapUseCase(repositoryProvider.get(), crashlyticsWrapperProvider.get(), dispatcherProvider.get());
  }

  public static LoadDefaultLayoutMapUseCase provideLoadDefaultLayoutMapUseCase(
      DefaultLayoutMapRepository repository, CrashlyticsWrapper crashlyticsWrapper,
      CoroutineDispatcher dispatcher) {
    return Preconditions.d(CommonSingletonModule.Companion.provideLoadDefaultLayoutMapUseCase(repository, crashlyticsWrapper, dispatcher));
  }
}
