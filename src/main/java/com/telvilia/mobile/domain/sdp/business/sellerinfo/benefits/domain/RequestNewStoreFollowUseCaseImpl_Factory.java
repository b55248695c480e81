/*
 * Supplies RequestNewStoreFollowUseCaseImpl to injection. get() takes the follow repository from
 * repositoryProvider and hands it to the constructor, placing the use case above the repository
 * and the data source beneath it.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.domain;

import com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.repository.RequestNewStoreFollowRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestNewStoreFollowUseCaseImpl_Factory implements Factory<RequestNewStoreFollowUseCaseImpl> {
  private Provider<RequestNewStoreFollowRepository> repositoryProvider;

  @Override
  public RequestNewStoreFollowUseCaseImpl get() {
    // The provider is queried on each call, so every get() yields a separate use case around
    // whatever repository it returns.
    return newInstance(repositoryProvider.get());
  }

  // Builds the use case straight from a given repository, without the provider.
  public static RequestNewStoreFollowUseCaseImpl newInstance(
      RequestNewStoreFollowRepository repository) {
    return new RequestNewStoreFollowUseCaseImpl(repository);
  }
}
