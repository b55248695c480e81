/*
 * Supplies RequestStoreBtcUseCaseImpl instances to Dagger. get pulls a repository from its
 * provider and passes it to newInstance, which builds a new use case on each call without caching
 * it.
 */
package com.telvilia.mobile.domain.sdp.business.btc.domain;

import com.telvilia.mobile.domain.sdp.business.btc.repository.RequestStoreBtcRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestStoreBtcUseCaseImpl_Factory implements Factory<RequestStoreBtcUseCaseImpl> {
  private Provider<RequestStoreBtcRepository> repositoryProvider;

  @Override
  public RequestStoreBtcUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static, so a use case can be built from a repository the caller already holds, without going
   * through the provider.
   */
  public static RequestStoreBtcUseCaseImpl newInstance(RequestStoreBtcRepository repository) {
    return new RequestStoreBtcUseCaseImpl(repository);
  }
}
