/*
 * Supplies RequestNewStoreFollowNotifyUseCaseImpl to injection: get() reads the notify repository
 * from repositoryProvider and passes it to the constructor. This use case sits on the repository,
 * which in turn is built on the notify data source, whose factory takes the network dependency.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.domain;

import com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.repository.RequestNewStoreFollowNotifyRepository;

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
public final class RequestNewStoreFollowNotifyUseCaseImpl_Factory implements Factory<RequestNewStoreFollowNotifyUseCaseImpl> {
  private Provider<RequestNewStoreFollowNotifyRepository> repositoryProvider;

  @Override
  public RequestNewStoreFollowNotifyUseCaseImpl get() {
    // A new use case is built on every get(); whether the repository is shared depends on how
    // repositoryProvider is scoped.
    return newInstance(repositoryProvider.get());
  }

  // Static path that builds the use case from a repository already in hand, bypassing the
  // provider.
  public static RequestNewStoreFollowNotifyUseCaseImpl newInstance(
      RequestNewStoreFollowNotifyRepository repository) {
    return new RequestNewStoreFollowNotifyUseCaseImpl(repository);
  }
}
