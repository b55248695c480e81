/*
 * Supplies the remote data source for the store search page under the SellerStoreSearchPage
 * qualifier. It mirrors the home-page factory, but it delegates to the search module's companion,
 * so the two pages can be wired with different data sources of the same type. get() reads both
 * providers and forwards the values to the static method.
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

@ScopeMetadata
@QualifierMetadata(
        "com.telvilia.mobile.domain.seller.module.SellerStoreSearchPage"
)
@DaggerGenerated
public final class SellerStoreSearchViewModelModule_Companion_ProvideSellerStorePageRemoteDataSourceFactory implements Factory<SellerStorePageRemoteDataSource> {
    private Provider<CoupangNetwork> networkProvider;

    private Provider<SellerStorePageUrlBuilder> urlBuilderProvider;

    @Override
    public SellerStorePageRemoteDataSource get() {
        // Reads the network and URL builder providers on each call and forwards both values
        // unchanged.
        return provideSellerStorePageRemoteDataSource(networkProvider.get(), urlBuilderProvider.get());
    }

    public static SellerStorePageRemoteDataSource provideSellerStorePageRemoteDataSource(
            CoupangNetwork network, SellerStorePageUrlBuilder urlBuilder) {
        return Preconditions.d(SellerStoreSearchViewModelModule.Companion.provideSellerStorePageRemoteDataSource(network, urlBuilder));
    }
}
