/*
 * Supplies the seller collection list screen's dependencies to Hilt's ViewModelComponent. Data
 * flows through four stages. A URL builder is seeded from the ViewModel's SavedStateHandle, and a
 * remote data source fetches with CoupangNetwork. A repository then maps each DealListVO into a
 * CollectionListPage, and the first-page, next-page and subscribe use cases read from it. No
 * provider is scoped, so each use case is constructed with its own repository chain rather than a
 * shared one.
 */
package com.telvilia.mobile.domain.seller.module

import androidx.lifecycle.SavedStateHandle

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.SellerCollectionListPageLogger
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.SellerCollectionListPageLoggerImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.SellerCollectionListPageMvvmModel
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CollectionListPageMapper
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CollectionListPageUrlBuilder
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CollectionListPageUrlBuilderImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CollectionPageRemoteDataSource
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CollectionPageRemoteDataSourceImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CollectionPageRepository
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CollectionPageRepositoryImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.CollectionListPage
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.LoadFirstCollectionListPageUseCase
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.LoadFirstCollectionListPageUseCaseImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.LoadNextCollectionListPageUseCase
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.LoadNextCollectionListPageUseCaseImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.SubscribeCollectionListUseCase
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.SubscribeCollectionListUseCaseImpl

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

import io.reactivex.rxjava3.functions.Function

@Module
@InstallIn(ViewModelComponent::class)
interface SellerCollectionListModule {

    /**
     * Exposed as an RxJava Function, so the repository depends only on the DealListVO to
     * CollectionListPage conversion and not on the mapper class itself.
     */
    @Binds
    fun bindCollectionListPageMapper(impl: CollectionListPageMapper): Function<DealListVO, CollectionListPage>

    /**
     * Unscoped, so each class that injects the logger gets its own instance.
     */
    @Binds
    fun bindSellerCollectionListPageLogger(impl: SellerCollectionListPageLoggerImpl): SellerCollectionListPageLogger

    companion object {
        /**
         * All three use-case providers take a CollectionPageRepository. Because that provider is
         * unscoped, each use case receives a distinct repository, remote data source and URL
         * builder.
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
         * Reads "request_uri" and "category_id" from the arguments held by SavedStateHandle. get
         * returns null when a key is absent, and that null is passed to the builder as is.
         */
        @Provides
        fun provideCollectionListPageUrlBuilder(savedStateHandle: SavedStateHandle): CollectionListPageUrlBuilder =
            CollectionListPageUrlBuilderImpl(
                savedStateHandle.get<String>("request_uri"),
                savedStateHandle.get<String>("category_id")
            )

        /**
         * The remote data source gets the network client and the URL builder built just above, so
         * the request address depends on the saved-state arguments.
         */
        @Provides
        fun provideCollectionPageRemoteDataSource(
            network: CoupangNetwork,
            urlBuilder: CollectionListPageUrlBuilder
        ): CollectionPageRemoteDataSource = CollectionPageRemoteDataSourceImpl(network, urlBuilder)

        /**
         * Joins the remote data source with the mapper; changing the Function binding changes how
         * every fetched page is converted.
         */
        @Provides
        fun provideCollectionPageRepository(
            pageRemoteDataSource: CollectionPageRemoteDataSource,
            pageMapper: Function<DealListVO, CollectionListPage>
        ): CollectionPageRepository =
            CollectionPageRepositoryImpl(pageRemoteDataSource, pageMapper)

        /**
         * Receives the same ViewModel's SavedStateHandle, so the model sees the same arguments as
         * the URL builder.
         */
        @Provides
        fun provideSellerCollectionListPageMvvmModel(savedStateHandle: SavedStateHandle): SellerCollectionListPageMvvmModel =
            SellerCollectionListPageMvvmModel(savedStateHandle)
    }
}
