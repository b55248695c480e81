/*
 * Wires the category menu chain for the ViewModel component, binding each implementation to its
 * interface. A ViewModel asking for LoadCategoryMenuUseCase gets the use case impl, which receives
 * the repository impl, which in turn receives the remote data source impl.
 */
package com.telvilia.mobile.domain.category.di.module

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.domain.category.data.datasource.CategoryMenuRemoteDataSource
import com.telvilia.mobile.domain.category.data.datasource.CategoryMenuRemoteDataSourceImpl
import com.telvilia.mobile.domain.category.data.repository.CategoryMenuRepository
import com.telvilia.mobile.domain.category.data.repository.CategoryMenuRepositoryImpl
import com.telvilia.mobile.domain.category.domain.categorymenu.LoadCategoryMenuUseCase
import com.telvilia.mobile.domain.category.domain.categorymenu.LoadCategoryMenuUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
internal interface CategoryViewModelModule {

    @Binds
    fun bindCategoryMenuRemoteDataSource(
        dataSourceImpl: CategoryMenuRemoteDataSourceImpl
    ) : CategoryMenuRemoteDataSource

    @Binds
    fun bindCategoryMenuRepository(
        repositoryImpl: CategoryMenuRepositoryImpl
    ) : CategoryMenuRepository

    @Binds
    fun bindLoadCategoryMenuUseCase(
        useCaseImpl: LoadCategoryMenuUseCaseImpl
    ) : LoadCategoryMenuUseCase

    /**
     * Dagger interface modules cannot hold method bodies, so the concrete provider lives in the
     * companion object.
     */
    companion object {

        @Provides
        fun provideLatencyInteractor(
            ttiLoggerProvider: TTILoggerProvider
        ): LatencyInteractor {
            // Every LatencyInteractor injected in this component carries the fixed "category"
            // label. The binding is unscoped, so each injection point gets a fresh tracker.
            return LatencyTrackerInteractor("category", ttiLoggerProvider)
        }
    }
}
