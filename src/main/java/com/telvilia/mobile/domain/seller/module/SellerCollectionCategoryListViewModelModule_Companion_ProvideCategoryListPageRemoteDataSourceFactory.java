/*
 * Generated factory that builds the category list page remote data source from a network client,
 * the list page latency logger and a CategoryListPageUrlBuilder. get() resolves the three
 * providers at call time, in that order, and hands them to the
 * SellerCollectionCategoryListViewModelModule companion, then passes the result through
 * Preconditions.d. No scope is recorded, so each get() builds a new data source.
 */
package com.telvilia.mobile.domain.seller.module;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CategoryListPageRemoteDataSource;
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CategoryListPageUrlBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("com.telvilia.mobile.domain.seller.module.CollectionList")
@ScopeMetadata
@DaggerGenerated
public final class SellerCollectionCategoryListViewModelModule_Companion_ProvideCategoryListPageRemoteDataSourceFactory implements Factory<CategoryListPageRemoteDataSource> {
    private Provider<CoupangNetwork> networkProvider;

    /**
     * Expected to supply the list page logger named by the CollectionList qualifier metadata, not
     * the search result logger.
     */
    private Provider<SimpleLatencyLogger> loggerProvider;

    private Provider<CategoryListPageUrlBuilder> builderProvider;

    @Override
    public CategoryListPageRemoteDataSource get() {
        return provideCategoryListPageRemoteDataSource(networkProvider.get(), loggerProvider.get(), builderProvider.get());
    }

    public static CategoryListPageRemoteDataSource provideCategoryListPageRemoteDataSource(CoupangNetwork network,
                                                                                           SimpleLatencyLogger logger, CategoryListPageUrlBuilder builder) {
        return Preconditions.d(SellerCollectionCategoryListViewModelModule.companion.createCategoryListPageRemoteDataSource(network, logger, builder));
    }
}
