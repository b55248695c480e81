/*
 * Registers the seller store category screen's dependencies in Hilt's ViewModelComponent. These
 * are a repository, a logger, a load use case and a qualified URL builder, plus a model and a
 * remote data source built in the companion object. Nothing is scoped, so each injection point
 * receives a new instance.
 */
package com.telvilia.mobile.domain.seller.module

import androidx.lifecycle.SavedStateHandle

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStoreCategoryRepository
import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStoreCategoryRepositoryImpl
import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStoreCategoryUrlBuilderImpl
import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStorePageRemoteDataSource
import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStorePageRemoteDataSourceImpl
import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStorePageUrlBuilder
import com.telvilia.mobile.domain.seller.kotlin.domain.store.logger.SellerStoreCategoryLogger
import com.telvilia.mobile.domain.seller.kotlin.domain.store.logger.SellerStoreCategoryLoggerImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase.LoadSellerStoreCategoryUseCase
import com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase.LoadSellerStoreCategoryUseCaseImpl
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStoreCategoryModel

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
interface SellerStoreCategoryViewModelModule {

    @Binds
    fun bindSellerStoreCategoryRepository(impl: SellerStoreCategoryRepositoryImpl): SellerStoreCategoryRepository

    @Binds
    fun bindSellerStoreCategoryLogger(impl: SellerStoreCategoryLoggerImpl): SellerStoreCategoryLogger

    @Binds
    @SellerStoreCategoryPage
    fun bindSellerStoreCategoryUrlBuilder(impl: SellerStoreCategoryUrlBuilderImpl): SellerStorePageUrlBuilder

    /**
     * Requests for LoadSellerStoreCategoryUseCase receive a fresh
     * LoadSellerStoreCategoryUseCaseImpl each time.
     */
    @Binds
    fun bindLoadSellerStoreCategoryUseCase(impl: LoadSellerStoreCategoryUseCaseImpl): LoadSellerStoreCategoryUseCase

    companion object {

        /**
         * Built from the ViewModel's own SavedStateHandle, so the model reads the screen's
         * navigation arguments.
         */
        @Provides
        fun provideSellerStoreCategoryModel(savedStateHandle: SavedStateHandle): SellerStoreCategoryModel =
            SellerStoreCategoryModel(savedStateHandle)

        /**
         * Built by hand so the network client and URL builder taken from the graph go straight
         * into the implementation's constructor.
         */
        @Provides
        fun provideSellerStorePageRemoteDataSource(
            network: CoupangNetwork,
            urlBuilder: SellerStorePageUrlBuilder
        ): SellerStorePageRemoteDataSource =
            SellerStorePageRemoteDataSourceImpl(network, urlBuilder)

    }
}
