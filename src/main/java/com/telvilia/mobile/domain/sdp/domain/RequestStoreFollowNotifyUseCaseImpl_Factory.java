/*
 * Dagger factory for RequestStoreFollowNotifyUseCaseImpl. get() resolves the SellerStoreRepository
 * from its provider and passes it to newInstance, which calls the constructor.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.data.repository.SellerStoreRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestStoreFollowNotifyUseCaseImpl_Factory implements Factory<RequestStoreFollowNotifyUseCaseImpl> {
  private Provider<SellerStoreRepository> repositoryProvider;

  @Override
  public RequestStoreFollowNotifyUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Despite its name, the parameter receives the SellerStoreRepository itself, which get() has
   * already taken out of the provider.
   */
  public static RequestStoreFollowNotifyUseCaseImpl newInstance(
      SellerStoreRepository repositoryProvider) {
    return new RequestStoreFollowNotifyUseCaseImpl(repositoryProvider);
  }
}
