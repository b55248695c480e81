/*
 * Supplies RequestNewStoreFollowRepositoryImpl to injection. get() takes the follow data source
 * from sourceProvider and hands it to the constructor, so the repository sits between the follow
 * use case and the data source.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.repository;

import com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.datasource.RequestNewStoreFollowDataSource;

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
public final class RequestNewStoreFollowRepositoryImpl_Factory implements Factory<RequestNewStoreFollowRepositoryImpl> {
  private Provider<RequestNewStoreFollowDataSource> sourceProvider;

  @Override
  public RequestNewStoreFollowRepositoryImpl get() {
    // The provider is read on every call, so each get() returns a separate repository instance.
    return newInstance(sourceProvider.get());
  }

  // Builds the repository directly from a given data source, without the provider.
  public static RequestNewStoreFollowRepositoryImpl newInstance(
      RequestNewStoreFollowDataSource source) {
    return new RequestNewStoreFollowRepositoryImpl(source);
  }
}
