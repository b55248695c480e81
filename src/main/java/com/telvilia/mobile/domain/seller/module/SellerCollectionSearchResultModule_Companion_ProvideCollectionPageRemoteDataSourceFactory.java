/*
 * Builds the CollectionPageRemoteDataSource for the CollectionSearchResult graph. It pairs a
 * network object with the search-result CollectionListPageUrlBuilder, both drawn from providers
 * and joined by the search-result companion module. Its output feeds the repository factory under
 * the same qualifier, which in turn feeds the three search-result use-case factories.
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
@QualifierMetadata("com.telvilia.mobile.domain.seller.module.CollectionSearchResult")
@ScopeMetadata
public final class SellerCollectionSearchResultModule_Companion_ProvideCollectionPageRemoteDataSourceFactory implements Factory<CollectionPageRemoteDataSource> {
  /**
   * Holds the source of the network object that the data source uses.
   */
  private Provider<CoupangNetwork> networkProvider;

  /**
   * Holds the source of the URL builder that the search-result URL builder factory makes from the
   * saved-state handle.
   */
  private Provider<CollectionListPageUrlBuilder> urlBuilderProvider;

  public SellerCollectionSearchResultModule_Companion_ProvideCollectionPageRemoteDataSourceFactory(
      Provider<CoupangNetwork> networkProvider, Provider<CollectionListPageUrlBuilder> urlBuilderProvider) {
    this.networkProvider = networkProvider;
    this.urlBuilderProvider = urlBuilderProvider;
  }

  @Override
  public CollectionPageRemoteDataSource get() {
    // Arguments are evaluated left to right, so the network object is fetched before the URL
    // builder, and both are fetched again on every get().
    return createCollectionPageRemoteDataSource(networkProvider.get(), urlBuilderProvider.get());
  }

  public static CollectionPageRemoteDataSource createCollectionPageRemoteDataSource(CoupangNetwork network,
      CollectionListPageUrlBuilder urlBuilder) {
    // This static form takes both dependencies ready-made. The module's result is returned through
    // Preconditions.d.
    return Preconditions.d(SellerCollectionSearchResultModule.Companion.provideCollectionPageRemoteDataSource(network, urlBuilder));
  }
}
