/*
 * Wires the seller store-search stack into Hilt's ViewModel component, so a ViewModel's graph gets
 * the logger, URL builder, repository, use case, remote data source and search model. The
 * interface's abstract methods map each abstraction to its implementation, and the companion
 * object builds the two types that need explicit construction. The URL builder is registered under
 * the SellerStoreSearchPage qualifier, and createRemoteDataSource asks for that same qualifier.
 * The qualifier must stay identical on both sides, or Dagger cannot resolve the dependency. No
 * binding carries a scope annotation, so Dagger creates a new instance for each request.
 */
package com.telvilia.mobile.domain.seller.module

import androidx.lifecycle.SavedStateHandle
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStorePageRemoteDataSource
import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStorePageRemoteDataSourceImpl
import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStorePageUrlBuilder
import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStoreSearchRepository
import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStoreSearchRepositoryImpl
import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStoreSearchUrlBuilderImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.store.logger.SellerStoreSearchLogger
import com.telvilia.mobile.domain.seller.kotlin.domain.store.logger.SellerStoreSearchLoggerImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase.LoadSellerStoreSearchUseCase
import com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase.LoadSellerStoreSearchUseCaseImpl
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStoreSearchModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * 스토어 검색 ViewModel 범위 DI 모듈
 */
@Module
@InstallIn(ViewModelComponent::class)
interface SellerStoreSearchViewModelModule {

    @Binds
    fun bindSellerStoreSearchLogger(impl: SellerStoreSearchLoggerImpl): SellerStoreSearchLogger

    /**
     * The qualifier sets this binding apart from any unqualified SellerStorePageUrlBuilder, and
     * consumers must request it with the same annotation.
     */
    @Binds
    @SellerStoreSearchPage
    fun bindSellerStorePageUrlBuilder(impl: SellerStoreSearchUrlBuilderImpl): SellerStorePageUrlBuilder

    @Binds
    fun bindSellerStoreSearchRepository(impl: SellerStoreSearchRepositoryImpl): SellerStoreSearchRepository

    @Binds
    fun bindLoadSellerStoreSearchUseCase(impl: LoadSellerStoreSearchUseCaseImpl): LoadSellerStoreSearchUseCase

    companion object {

        /**
         * Built by hand from the shared network client and the search-qualified URL builder,
         * passed in that constructor order.
         */
        @Provides
        fun createRemoteDataSource(
            network: CoupangNetwork,
            @SellerStoreSearchPage urlBuilder: SellerStorePageUrlBuilder,
        ): SellerStorePageRemoteDataSource =
            SellerStorePageRemoteDataSourceImpl(
                network,
                urlBuilder,
            )

        /**
         * Hilt makes SavedStateHandle available in ViewModelComponent, which is why this module is
         * installed there.
         */
        @Provides
        fun createSellerStoreSearchModel(
            savedStateHandle: SavedStateHandle,
        ): SellerStoreSearchModel =
            SellerStoreSearchModel(
                savedStateHandle
            )
    }
}
