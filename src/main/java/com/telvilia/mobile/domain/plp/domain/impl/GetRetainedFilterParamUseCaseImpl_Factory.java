/*
 * Creates GetRetainedFilterParamUseCaseImpl objects backed by a retain-filter repository. The
 * repository provider is held from construction and queried each time get() runs. The result is
 * passed to newInstance, which calls the constructor; newInstance can also be called directly with
 * an existing repository.
 */
package com.telvilia.mobile.domain.plp.domain.impl;

import com.telvilia.mobile.domain.plp.data.repository.RetainFilterRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class GetRetainedFilterParamUseCaseImpl_Factory implements Factory<GetRetainedFilterParamUseCaseImpl> {
  private Provider<RetainFilterRepository> repositoryProvider;

  public GetRetainedFilterParamUseCaseImpl_Factory(
      Provider<RetainFilterRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRetainedFilterParamUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetRetainedFilterParamUseCaseImpl newInstance(RetainFilterRepository repository) {
    return new GetRetainedFilterParamUseCaseImpl(repository);
  }
}
