/*
 * Builds the CollectionPageRemoteDataSource for the CollectionList graph. It combines a network
 * object with the CollectionListPageUrlBuilder. Both inputs come from providers, and the companion
 * module joins them into the data source. In the shown chain this sits between the URL builder
 * factory, which feeds it, and the repository factory, which consumes its result.
 */
package com.telvilia.mobile.domain.seller.module;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CollectionListPageUrlBuilder;
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CollectionPageRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.telvilia.mobile.domain.seller.module.CollectionList")
@ScopeMetadata
public final class SellerCollectionListModule_Companion_ProvideCollectionPageRemoteDataSourceFactory implements Factory<CollectionPageRemoteDataSource> {
  /**
   * Holds the source of the network object that the data source is built on.
   */
  private Provider<CoupangNetwork> networkProvider;

  /**
   * Holds the source of the URL builder, which is itself made from the saved-state handle by the
   * matching URL builder factory.
   */
  private Provider<CollectionListPageUrlBuilder> urlBuilderProvider;

  public SellerCollectionListModule_Companion_ProvideCollectionPageRemoteDataSourceFactory(
      Provider<CoupangNetwork> networkProvider, Provider<CollectionListPageUrlBuilder> urlBuilderProvider) {
    this.networkProvider = networkProvider;
    this.urlBuilderProvider = urlBuilderProvider;
  }

  @Override
  public CollectionPageRemoteDataSource get() {
    // Java evaluates arguments left to right, so the network object is requested before the URL
    // builder on every call.
    return createCollectionPageRemoteDataSource(networkProvider.get(), urlBuilderProvider.get());
  }

  public static CollectionPageRemoteDataSource createCollectionPageRemoteDataSource(CoupangNetwork network,
      CollectionListPageUrlBuilder urlBuilder) {
    // This static form takes both dependencies ready-made. The module's result goes back through
    // Preconditions.d.
    return Preconditions.d(SellerCollectionListModule.Companion.provideCollectionPageRemoteDataSource(network, urlBuilder));
  }
}
