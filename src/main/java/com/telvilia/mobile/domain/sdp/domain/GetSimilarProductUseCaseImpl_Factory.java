/*
 * Dagger factory for GetSimilarProductUseCaseImpl. get() pulls the GetSimilarProductRepository
 * from its provider and passes it to newInstance, which builds the use case.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.data.repository.GetSimilarProductRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSimilarProductUseCaseImpl_Factory implements Factory<GetSimilarProductUseCaseImpl> {
  private Provider<GetSimilarProductRepository> repositoryProvider;

  @Override
  public GetSimilarProductUseCaseImpl get() {
    // Each call resolves the provider anew and returns a new instance; nothing is held between
    // calls.
    return newInstance(repositoryProvider.get());
  }

  public static GetSimilarProductUseCaseImpl newInstance(GetSimilarProductRepository repository) {
    return new GetSimilarProductUseCaseImpl(repository);
  }
}
