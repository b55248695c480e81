/*
 * Supplies the default ManageMainStateUseCase.Response from the module's companion with no inputs;
 * get() forwards to the static method.
 */
package com.telvilia.mobile.di;

import com.telvilia.mobile.domain.home.domain.usecase.ManageMainStateUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is recorded only as metadata; this class holds no Response instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DisparitySingletonModule_Companion_ProvideDefaultStateUseCaseResponseFactory implements Factory<ManageMainStateUseCase.Response> {
  @Override
  public ManageMainStateUseCase.Response get() {
    return provideDefaultStateUseCaseResponse();
  }

  /**
   * The result type is the nested Response class, not the use case itself. The module's value goes
   * through Preconditions.d before it is returned.
   */
  public static ManageMainStateUseCase.Response provideDefaultStateUseCaseResponse() {
    return Preconditions.d(DisparitySingletonModule.Companion.provideDefaultStateUseCaseResponse());
  }

  private static final class InstanceHolder {
    static final DisparitySingletonModule_Companion_ProvideDefaultStateUseCaseResponseFactory INSTANCE = new DisparitySingletonModule_Companion_ProvideDefaultStateUseCaseResponseFactory();
  }
}
