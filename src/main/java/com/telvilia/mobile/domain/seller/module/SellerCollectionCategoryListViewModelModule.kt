/*
 * Declares the Hilt bindings for the seller collection category list screen, installed in the
 * ViewModel component so each ViewModel gets its own graph. The companion object provides the two
 * types whose constructor arguments are assembled by hand, the main MVVM model from the
 * SavedStateHandle and the remote data source, while the interface's @Binds methods map each
 * repository, use case, data source and URL builder interface to its implementation. The URL
 * builder bound at the end is what createRemoteDataSource receives.
 */
package com.telvilia.mobile.domain.seller.module

import androidx.lifecycle.SavedStateHandle
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.tti.SimpleLatencyLogger
import com.telvilia.mobile.domain.seller.kotlin.cache.SellerSharedPref
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.SellerCollectionListPageMainMvvmModel
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CategoryListPageLocalDataSource
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CategoryListPageLocalDataSourceImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CategoryListPageRemoteDataSource
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CategoryListPageRemoteDataSourceImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CategoryListPageRepository
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CategoryListPageRepositoryImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CategoryListPageTitleRepositoryImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CategoryListPageUrlBuilder
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CategoryListPageUrlBuilderImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CategoryListRepository
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CategoryListRepositoryImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CategoryTitleRepository
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.LoadCategoryListPagePageUseCaseImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.LoadCategoryListPageUseCase
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.SubscribeCategoryListUseCase
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.SubscribeCategoryListUseCaseImpl
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.SubscribeCategoryTitleUseCase
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.SubscribeCategoryTitleUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

@Module
@InstallIn(ViewModelComponent::class)
interface SellerCollectionCategoryListViewModelModule {
    companion object {
        /**
         * Unscoped, so each injection site gets a new model; all of them read the same
         * SavedStateHandle of the ViewModel being built.
         */
        @Provides
        fun createMainMvvmModel(savedStateHandle: SavedStateHandle): SellerCollectionListPageMainMvvmModel =
            SellerCollectionListPageMainMvvmModel(savedStateHandle)

        /**
         * The saved categories are read from SellerSharedPref at the moment this provider runs,
         * and since the binding is unscoped that read repeats for each new data source; only the
         * logger's interceptor list is passed on, not the logger itself.
         */
        @Provides
        fun createRemoteDataSource(
            network: CoupangNetwork,
            logger: SimpleLatencyLogger,
            urlBuilder: CategoryListPageUrlBuilder
        ): CategoryListPageRemoteDataSource = CategoryListPageRemoteDataSourceImpl(
            SellerSharedPref.getSellerCollectionCategories(),
            network,
            logger.loggerInterceptorList,
            urlBuilder
        )
    }

    /**
     * The local data source is the only binding here with a scope annotation, so every class in
     * one ViewModel that asks for it shares a single instance for that ViewModel's lifetime.
     */
    @ViewModelScoped
    @Binds
    fun bindCategoryListPageLocalDataSource(localDataSource: CategoryListPageLocalDataSourceImpl): CategoryListPageLocalDataSource

    @Binds
    fun bindCategoryListPageRepository(repository: CategoryListPageRepositoryImpl): CategoryListPageRepository

    @Binds
    fun bindCategoryListRepository(repository: CategoryListRepositoryImpl): CategoryListRepository

    @Binds
    fun bindCategoryTitleRepository(repository: CategoryListPageTitleRepositoryImpl): CategoryTitleRepository

    @Binds
    fun bindSubscribeCategoryListUseCase(useCase: SubscribeCategoryListUseCaseImpl): SubscribeCategoryListUseCase

    @Binds
    fun bindLoadCategoryListPageUseCase(useCase: LoadCategoryListPagePageUseCaseImpl): LoadCategoryListPageUseCase

    @Binds
    fun bindSubscribeCategoryTitleUseCase(useCase: SubscribeCategoryTitleUseCaseImpl): SubscribeCategoryTitleUseCase

    @Binds
    fun bindCategoryListPageUrlBuilder(urlBuilder: CategoryListPageUrlBuilderImpl): CategoryListPageUrlBuilder
}
