/*
 * Wires the seller collection detail screen's data layer into Hilt's ViewModelComponent, so
 * nothing created here outlives the ViewModel that requests it. Interfaces are mapped to
 * implementations with bindings, and the page remote data source is built by hand in the companion
 * object. Three bindings are @ViewModelScoped: the pages local data source, the async entities
 * request local data source and the async entities loader. Within one ViewModel each of these is a
 * single instance, so any state it holds is seen by every repository and use case that injects it.
 * Every other binding yields a fresh instance at each injection point.
 */
package com.telvilia.mobile.domain.seller.module

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.tti.SimpleLatencyLogger
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data.AsyncEntitiesLoader
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data.AsyncEntitiesLoaderImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data.AsyncEntitiesRemoteDataSource
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data.AsyncEntitiesRemoteDataSourceImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data.AsyncEntitiesRequestLocalDataSource
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data.AsyncEntitiesRequestLocalDataSourceImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data.EntitiesRepository
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data.EntitiesRepositoryImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data.PageRemoteDataSource
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data.PageRemoteDataSourceImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data.PageRepository
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data.PageRepositoryImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data.PageUrlBuilder
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data.PageUrlBuilderImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data.PagesLocalDataSource
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data.PagesLocalDataSourceImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data.SellerCollectionRepository
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data.SellerCollectionRepositoryImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.usecase.LoadFirstPageUseCase
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.usecase.LoadPageUseCase
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.usecase.SubscribeEntityListUseCase
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.usecase.SubscribeEntityListUseCaseImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.usecase.SubscribeSellerCollectionUseCase
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.usecase.SubscribeSellerCollectionUseCaseImpl

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

@Module
@InstallIn(ViewModelComponent::class)
interface SellerCollectionDetailViewModelModule {

    /**
     * Scoped so that every consumer in the same ViewModel reads and writes one pages store;
     * without the scope each consumer would get its own separate copy.
     */
    @Binds
    @ViewModelScoped
    fun bindPagesLocalDataSource(impl: PagesLocalDataSourceImpl): PagesLocalDataSource

    /**
     * Follows the same sharing rule as the pages store: one request local data source per
     * ViewModel, shared by all of its consumers.
     */
    @Binds
    @ViewModelScoped
    fun bindAsyncEntitiesRequestLocalDataSource(impl: AsyncEntitiesRequestLocalDataSourceImpl): AsyncEntitiesRequestLocalDataSource

    /**
     * Unscoped, so the builder handed to providePageRemoteDataSource is a new instance each time a
     * remote data source is built.
     */
    @Binds
    fun bindPageUrlBuilder(impl: PageUrlBuilderImpl): PageUrlBuilder

    @Binds
    fun bindAsyncEntitiesRemoteDataSource(impl: AsyncEntitiesRemoteDataSourceImpl): AsyncEntitiesRemoteDataSource

    /**
     * Any request for LoadPageUseCase receives LoadFirstPageUseCase; to change the page-loading
     * behaviour the ViewModel gets, change the implementation named here.
     */
    @Binds
    fun bindUpdatePageUseCase(impl: LoadFirstPageUseCase): LoadPageUseCase

    /**
     * Unscoped like the other repositories, so the repository keeps no state of its own across
     * injection points; sharing happens only through the scoped data sources above.
     */
    @Binds
    fun bindPageRepository(impl: PageRepositoryImpl): PageRepository

    @Binds
    fun bindEntitiesRepository(impl: EntitiesRepositoryImpl): EntitiesRepository

    /**
     * Scoped per ViewModel, so every consumer within one ViewModel talks to the same loader
     * instance and whatever it holds.
     */
    @Binds
    @ViewModelScoped
    fun bindAsyncEntitiesLoader(impl: AsyncEntitiesLoaderImpl): AsyncEntitiesLoader

    @Binds
    fun bindSubscribeSellerCollectionUseCase(impl: SubscribeSellerCollectionUseCaseImpl): SubscribeSellerCollectionUseCase

    @Binds
    fun bindSellerCollectionRepository(impl: SellerCollectionRepositoryImpl): SellerCollectionRepository

    @Binds
    fun bindSubscribeEntityListUseCase(impl: SubscribeEntityListUseCaseImpl): SubscribeEntityListUseCase

    companion object {

        @Provides
        fun providePageRemoteDataSource(
            network: CoupangNetwork,
            logger: SimpleLatencyLogger,
            urlBuilder: PageUrlBuilder
        ): PageRemoteDataSource =
            PageRemoteDataSourceImpl(network, logger.loggerInterceptorList, urlBuilder)
    }

}
