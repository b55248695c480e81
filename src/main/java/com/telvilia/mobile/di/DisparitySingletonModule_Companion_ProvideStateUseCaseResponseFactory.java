/*
 * Exposes ManageMainStateUseCase.Response to the graph by calling
 * DisparitySingletonModule.Companion.provideStateUseCaseResponse(). The static provideInstance()
 * makes that call and passes the result through Preconditions.d, and get() only forwards to it, so
 * both routes return the same kind of value.
 */
package com.telvilia.mobile.di;

import com.telvilia.mobile.domain.home.domain.usecase.ManageMainStateUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DisparitySingletonModule_Companion_ProvideStateUseCaseResponseFactory implements Factory<ManageMainStateUseCase.Response> {
  @Override
  public ManageMainStateUseCase.Response get() {
    // No cache is kept at this level, so each get() call invokes the module method again.
    return provideInstance();
  }

  public static ManageMainStateUseCase.Response provideInstance() {
    return Preconditions.d(DisparitySingletonModule.Companion.provideStateUseCaseResponse());
  }

  private static final class InstanceHolder {
    static final DisparitySingletonModule_Companion_ProvideStateUseCaseResponseFactory INSTANCE = new DisparitySingletonModule_Companion_ProvideStateUseCaseResponseFactory();
  }
}
