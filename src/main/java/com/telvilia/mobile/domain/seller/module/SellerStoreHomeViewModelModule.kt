/*
 * Registers the seller store home screen's dependencies in Hilt's ViewModelComponent. These are
 * the home repository, logger, share builder, load use case and a qualified URL builder. A model
 * is built from the ViewModel's SavedStateHandle, and a remote data source gets a network client
 * and URL builder. All bindings are unscoped, so each injection point gets a new instance.
 */
package com.telvilia.mobile.domain.seller.module

import androidx.lifecycle.SavedStateHandle

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStoreHomeRepository
import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStoreHomeRepositoryImpl
import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStoreHomeUrlBuilderImpl
import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStorePageRemoteDataSource
import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStorePageRemoteDataSourceImpl
import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStorePageUrlBuilder
import com.telvilia.mobile.domain.seller.kotlin.domain.store.logger.SellerStoreHomeLogger
import com.telvilia.mobile.domain.seller.kotlin.domain.store.logger.SellerStoreHomeLoggerImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase.LoadSellerStoreHomeUseCase
import com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase.LoadSellerStoreHomeUseCaseImpl
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStoreHomeModel
import com.telvilia.mobile.domain.seller.util.SellerShareBuilder
import com.telvilia.mobile.domain.seller.util.SellerShareBuilderImpl

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
interface SellerStoreHomeViewModelModule {

    @Binds
    fun bindSellerStoreHomeRepository(impl: SellerStoreHomeRepositoryImpl): SellerStoreHomeRepository

    @Binds
    fun bindSellerStoreHomeLogger(impl: SellerStoreHomeLoggerImpl): SellerStoreHomeLogger

    /**
     * Makes the share builder available to the home screen's classes; each consumer gets its own
     * instance.
     */
    @Binds
    fun bindSellerShareBuilder(impl: SellerShareBuilderImpl): SellerShareBuilder

    @Binds
    @SellerStoreHomePage
    fun bindSellerStorePageUrlBuilder(impl: SellerStoreHomeUrlBuilderImpl): SellerStorePageUrlBuilder

    /**
     * Requests for LoadSellerStoreHomeUseCase receive a new LoadSellerStoreHomeUseCaseImpl each
     * time.
     */
    @Binds
    fun bindLoadSellerStoreHomeUseCase(impl: LoadSellerStoreHomeUseCaseImpl): LoadSellerStoreHomeUseCase

    @Binds
    fun bindSellerStorePageRemoteDataSource(impl: SellerStorePageRemoteDataSourceImpl): SellerStorePageRemoteDataSource

    companion object {

        /**
         * Built from the ViewModel's SavedStateHandle, so the model reads the same arguments that
         * were passed to the screen.
         */
        @Provides
        fun provideSellerStoreHomeModel(savedStateHandle: SavedStateHandle): SellerStoreHomeModel =
            SellerStoreHomeModel(savedStateHandle)

        @Provides
        fun provideSellerStorePageRemoteDataSource(
            network: CoupangNetwork,
            urlBuilder: SellerStorePageUrlBuilder
        ): SellerStorePageRemoteDataSource =
            SellerStorePageRemoteDataSourceImpl(network, urlBuilder)

    }

}
