/*
 * Creates CheckRedirectUriValidnessUseCase objects for the dependency graph. get() takes an
 * SsoRepository from repositoryProvider and passes it to newInstance, which calls the constructor,
 * so each get() call yields a new use case.
 */
package com.telvilia.mobile.auth.domain;

import com.telvilia.mobile.auth.data.repository.SsoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class CheckRedirectUriValidnessUseCase_Factory implements Factory<CheckRedirectUriValidnessUseCase> {
  private Provider<SsoRepository> repositoryProvider;

  @Override
  public CheckRedirectUriValidnessUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Lets a caller that already holds a repository build the use case without going through a
   * provider.
   */
  public static CheckRedirectUriValidnessUseCase newInstance(SsoRepository repository) {
    return new CheckRedirectUriValidnessUseCase(repository);
  }
}
