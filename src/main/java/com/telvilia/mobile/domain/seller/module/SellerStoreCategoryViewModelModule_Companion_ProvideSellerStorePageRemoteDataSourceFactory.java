/*
 * Builds the SellerStorePageRemoteDataSource qualified by SellerStoreCategoryPage. It combines a
 * network object with a SellerStorePageUrlBuilder, and the category companion module joins them.
 * The qualifier lets this data source sit next to another binding of the same type without
 * clashing.
 */
package com.telvilia.mobile.domain.seller.module;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStorePageRemoteDataSource;
import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStorePageUrlBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.telvilia.mobile.domain.seller.module.SellerStoreCategoryPage")
@ScopeMetadata
public final class SellerStoreCategoryViewModelModule_Companion_ProvideSellerStorePageRemoteDataSourceFactory implements Factory<SellerStorePageRemoteDataSource> {
  /**
   * Holds the source of the network object that the data source is built on.
   */
  private Provider<CoupangNetwork> networkProvider;

  /**
   * Holds the source of the URL builder. Unlike the collection factories, its type comes from the
   * store data package.
   */
  private Provider<SellerStorePageUrlBuilder> builderProvider;

  public SellerStoreCategoryViewModelModule_Companion_ProvideSellerStorePageRemoteDataSourceFactory(
      Provider<CoupangNetwork> networkProvider, Provider<SellerStorePageUrlBuilder> builderProvider) {
    this.networkProvider = networkProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public SellerStorePageRemoteDataSource get() {
    // The network object is requested before the builder, following Java's left-to-right argument
    // order, and both are fetched again on every get().
    return createSellerStorePageRemoteDataSource(networkProvider.get(), builderProvider.get());
  }

  public static SellerStorePageRemoteDataSource createSellerStorePageRemoteDataSource(CoupangNetwork network,
      SellerStorePageUrlBuilder builder) {
    // This static form takes both dependencies ready-made. The module's result is returned through
    // Preconditions.d.
    return Preconditions.d(SellerStoreCategoryViewModelModule.Companion.provideSellerStorePageRemoteDataSource(network, builder));
  }
}
