/*
 * Dagger factory that builds the lite-configuration request use case around a repository. At call
 * time, get takes a repository from the provider and passes it to newInstance, which calls the
 * constructor directly.
 */
package com.telvilia.mobile.domain.eats.domain.usecase;

import com.telvilia.mobile.domain.eats.common.data.repository.EatsLiteConfigurationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestLiteConfigurationUseCaseImpl_Factory implements Factory<RequestLiteConfigurationUseCaseImpl> {
  private Provider<EatsLiteConfigurationRepository> repositoryProvider;

  @Override
  public RequestLiteConfigurationUseCaseImpl get() {
    // Each get call asks the provider again, so whether repositories are shared depends on the
    // provider's own scope.
    return newInstance(repositoryProvider.get());
  }

  public static RequestLiteConfigurationUseCaseImpl newInstance(
      EatsLiteConfigurationRepository repository) {
    return new RequestLiteConfigurationUseCaseImpl(repository);
  }
}
