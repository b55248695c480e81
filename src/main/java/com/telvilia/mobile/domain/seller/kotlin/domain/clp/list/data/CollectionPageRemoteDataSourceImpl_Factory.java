/*
 * Dagger factory for CollectionPageRemoteDataSourceImpl, which pairs a network client with a
 * CollectionListPageUrlBuilder. get() resolves both providers at call time, so each new data
 * source gets whatever instances the bindings return at that moment. newInstance forwards them to
 * the constructor in the order network, then URL builder, and callers can also use it directly to
 * build the data source without Dagger.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CollectionPageRemoteDataSourceImpl_Factory implements Factory<CollectionPageRemoteDataSourceImpl> {
  private final Provider<CoupangNetwork> networkProvider;

  private final Provider<CollectionListPageUrlBuilder> urlBuilderProvider;

  public CollectionPageRemoteDataSourceImpl_Factory(Provider<CoupangNetwork> networkProvider,
      Provider<CollectionListPageUrlBuilder> urlBuilderProvider) {
    this.networkProvider = networkProvider;
    this.urlBuilderProvider = urlBuilderProvider;
  }

  @Override
  public CollectionPageRemoteDataSourceImpl get() {
    return newInstance(networkProvider.get(), urlBuilderProvider.get());
  }

  public static CollectionPageRemoteDataSourceImpl newInstance(CoupangNetwork network,
      CollectionListPageUrlBuilder listUrlBuilder) {
    return new CollectionPageRemoteDataSourceImpl(network, listUrlBuilder);
  }
}
