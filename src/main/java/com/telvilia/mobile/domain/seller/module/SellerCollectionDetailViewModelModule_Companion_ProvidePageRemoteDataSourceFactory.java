/*
 * Generated factory that builds the collection detail page's remote data source from a network
 * client, the detail page latency logger and a PageUrlBuilder. The three are resolved from their
 * providers on each get() and passed to SellerCollectionDetailViewModelModule's companion, and the
 * result goes through Preconditions.d. The metadata marks it ViewModelScoped, so reuse within a
 * view model comes from the scoped component, not from this class.
 */
package com.telvilia.mobile.domain.seller.module;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data.PageRemoteDataSource;
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data.PageUrlBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("com.telvilia.mobile.domain.seller.module.CollectionDetailPageLatencyLogger")
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@DaggerGenerated
public final class SellerCollectionDetailViewModelModule_Companion_ProvidePageRemoteDataSourceFactory implements Factory<PageRemoteDataSource> {
    private Provider<CoupangNetwork> networkProvider;

    /**
     * Expected to give the logger under the CollectionDetailPageLatencyLogger qualifier named in
     * the metadata, which the activity-retained detail module builds.
     */
    private Provider<SimpleLatencyLogger> loggerProvider;

    private Provider<PageUrlBuilder> builderProvider;

    @Override
    public PageRemoteDataSource get() {
        return providePageRemoteDataSource(networkProvider.get(), loggerProvider.get(), builderProvider.get());
    }

    public static PageRemoteDataSource providePageRemoteDataSource(CoupangNetwork network,
                                                                   SimpleLatencyLogger logger, PageUrlBuilder builder) {
        return Preconditions.d(SellerCollectionDetailViewModelModule.companion.createPageRemoteDataSource(network, logger, builder));
    }
}
