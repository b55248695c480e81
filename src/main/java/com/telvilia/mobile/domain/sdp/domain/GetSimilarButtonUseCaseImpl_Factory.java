/*
 * Dagger factory for GetSimilarButtonUseCaseImpl. get() pulls the SimilarButtonRepository from its
 * provider and delegates to newInstance, the one place the constructor is called.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.data.repository.SimilarButtonRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSimilarButtonUseCaseImpl_Factory implements Factory<GetSimilarButtonUseCaseImpl> {
  private Provider<SimilarButtonRepository> repositoryProvider;

  @Override
  public GetSimilarButtonUseCaseImpl get() {
    // No caching happens in the factory; every get() yields a new use case instance.
    return newInstance(repositoryProvider.get());
  }

  public static GetSimilarButtonUseCaseImpl newInstance(SimilarButtonRepository repository) {
    return new GetSimilarButtonUseCaseImpl(repository);
  }
}
