/*
 * Supplies RequestNewStoreFollowNotifyRepositoryImpl to injection. get() reads the notify data
 * source from sourceProvider and passes it to the constructor, linking the notify use case above
 * to the network-backed data source below.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.repository;

import com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.datasource.RequestNewStoreFollowNotifyDataSource;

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
public final class RequestNewStoreFollowNotifyRepositoryImpl_Factory implements Factory<RequestNewStoreFollowNotifyRepositoryImpl> {
  private Provider<RequestNewStoreFollowNotifyDataSource> sourceProvider;

  @Override
  public RequestNewStoreFollowNotifyRepositoryImpl get() {
    // Every get() builds a new repository; whether the data source is shared depends on how
    // sourceProvider is scoped.
    return newInstance(sourceProvider.get());
  }

  // Static path that wraps a data source already in hand, bypassing the provider.
  public static RequestNewStoreFollowNotifyRepositoryImpl newInstance(
      RequestNewStoreFollowNotifyDataSource source) {
    return new RequestNewStoreFollowNotifyRepositoryImpl(source);
  }
}
