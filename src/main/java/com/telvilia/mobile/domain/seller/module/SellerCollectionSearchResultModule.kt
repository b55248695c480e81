/*
 * Supplies the seller collection search result screen's dependencies to Hilt's ViewModelComponent,
 * with the same pipeline shape as the collection list module. SavedStateHandle arguments seed a
 * search result URL builder, which is exposed under the general CollectionListPageUrlBuilder type.
 * That lets the same remote data source, repository and use case classes run unchanged on top of
 * it. Providers are unscoped, so each use case is built with its own repository, remote data
 * source and URL builder, and none of them share state.
 */
package com.telvilia.mobile.domain.seller.module

import androidx.lifecycle.SavedStateHandle

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.SellerCollectionSearchResultPageLogger
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.SellerCollectionSearchResultPageLoggerImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CollectionListPageUrlBuilder
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CollectionPageRemoteDataSource
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CollectionPageRemoteDataSourceImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CollectionPageRepository
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CollectionPageRepositoryImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CollectionSearchResultPageUrlBuilderImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.CollectionListPage
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.LoadFirstCollectionListPageUseCase
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.LoadFirstCollectionListPageUseCaseImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.LoadNextCollectionListPageUseCase
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.LoadNextCollectionListPageUseCaseImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.SubscribeCollectionListUseCase
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.SubscribeCollectionListUseCaseImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.search.SellerCollectionSearchResultMvvmModel

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

import io.reactivex.rxjava3.functions.Function

@Module
@InstallIn(ViewModelComponent::class)
interface SellerCollectionSearchResultModule {

    /**
     * Binds the search result logger, not the list page logger, so events from this screen go
     * through their own logger type.
     */
    @Binds
    fun bindSellerCollectionSearchResultPageLogger(impl: SellerCollectionSearchResultPageLoggerImpl): SellerCollectionSearchResultPageLogger

    companion object {
        /**
         * Each of the three use-case providers asks for a CollectionPageRepository, and since the
         * repository provider is unscoped each receives a separate one.
         */
        @Provides
        fun provideLoadFirstCollectionListPageUseCase(repository: CollectionPageRepository): LoadFirstCollectionListPageUseCase =
            LoadFirstCollectionListPageUseCaseImpl(repository)

        @Provides
        fun provideLoadNextCollectionListPageUseCase(repository: CollectionPageRepository): LoadNextCollectionListPageUseCase =
            LoadNextCollectionListPageUseCaseImpl(repository)

        @Provides
        fun provideSubscribeCollectionListUseCase(repository: CollectionPageRepository): SubscribeCollectionListUseCase =
            SubscribeCollectionListUseCaseImpl(repository)

        /**
         * Returns the search result builder under the list builder interface, so only URL
         * construction differs from the list screen. The "request_uri" and "category_id" keys
         * yield null when absent, and that null reaches the builder unchanged.
         */
        @Provides
        fun provideCollectionSearchResultPageUrlBuilder(savedStateHandle: SavedStateHandle): CollectionListPageUrlBuilder =
            CollectionSearchResultPageUrlBuilderImpl(
                savedStateHandle.get<String>("request_uri"),
                savedStateHandle.get<String>("category_id")
            )

        /**
         * Same construction as the list screen; the only difference comes from which URL builder
         * is injected.
         */
        @Provides
        fun provideCollectionPageRemoteDataSource(
            network: CoupangNetwork,
            urlBuilder: CollectionListPageUrlBuilder
        ): CollectionPageRemoteDataSource = CollectionPageRemoteDataSourceImpl(network, urlBuilder)

        /**
         * The pageMapper is taken from the graph as a Function from DealListVO to
         * CollectionListPage, which decides how every fetched page is converted.
         */
        @Provides
        fun provideCollectionPageRepository(
            pageRemoteDataSource: CollectionPageRemoteDataSource,
            pageMapper: Function<DealListVO, CollectionListPage>
        ): CollectionPageRepository =
            CollectionPageRepositoryImpl(pageRemoteDataSource, pageMapper)

        /**
         * Receives the ViewModel's SavedStateHandle, giving the model the same arguments the URL
         * builder reads.
         */
        @Provides
        fun provideSellerCollectionSearchResultMvvmModel(savedStateHandle: SavedStateHandle): SellerCollectionSearchResultMvvmModel =
            SellerCollectionSearchResultMvvmModel(savedStateHandle)
    }
}
