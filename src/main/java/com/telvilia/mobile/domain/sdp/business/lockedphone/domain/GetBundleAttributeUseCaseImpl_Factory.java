/*
 * Dagger factory that creates GetBundleAttributeUseCaseImpl around a BundleProductRepository.
 * Scope metadata is empty, and nothing is cached, so every get() builds a new use case.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.domain;

import com.telvilia.mobile.domain.sdp.business.lockedphone.data.repository.BundleProductRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetBundleAttributeUseCaseImpl_Factory implements Factory<GetBundleAttributeUseCaseImpl> {
  private final Provider<BundleProductRepository> repositoryProvider;

  public GetBundleAttributeUseCaseImpl_Factory(
      Provider<BundleProductRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBundleAttributeUseCaseImpl get() {
    // The repository provider is resolved on each call, so whether use cases share a repository
    // depends on how the component binds it.
    return newInstance(repositoryProvider.get());
  }

  public static GetBundleAttributeUseCaseImpl newInstance(BundleProductRepository repository) {
    return new GetBundleAttributeUseCaseImpl(repository);
  }
}
