/*
 * Hilt module installed in the ViewModel component that uses @Binds to map three adventurer
 * product list interfaces to their Impl classes: use case, repository and remote data source. An
 * injection point that asks for an interface receives the matching Impl. None of the bindings
 * carries a scope annotation, so the module adds no caching.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.domain.review.data.datasource.AdventurerProductListRemoteDataSource;
import com.telvilia.mobile.domain.review.data.datasource.AdventurerProductListRemoteDataSourceImpl;
import com.telvilia.mobile.domain.review.data.repository.AdventurerProductListRepository;
import com.telvilia.mobile.domain.review.data.repository.AdventurerProductListRepositoryImpl;
import com.telvilia.mobile.domain.review.domain.usecase.vineproductlist.LoadAdventurerProductListUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.vineproductlist.LoadAdventurerProductListUseCaseImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

import org.jetbrains.annotations.NotNull;

/**
 * VineProductList 의 ViewModel 용 바인딩 모듈
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public interface VineProductListViewModelModule {
    /**
     * Requests for LoadAdventurerProductListUseCase resolve to
     * LoadAdventurerProductListUseCaseImpl.
     */
    @Binds
    @NotNull
    LoadAdventurerProductListUseCase bindLoadAdventurerProductListUseCase(@NotNull LoadAdventurerProductListUseCaseImpl useCase);

    /**
     * Requests for AdventurerProductListRepository resolve to AdventurerProductListRepositoryImpl.
     */
    @Binds
    @NotNull
    AdventurerProductListRepository bindAdventurerProductListRepository(@NotNull AdventurerProductListRepositoryImpl repository);

    /**
     * Requests for AdventurerProductListRemoteDataSource resolve to
     * AdventurerProductListRemoteDataSourceImpl.
     */
    @Binds
    @NotNull
    AdventurerProductListRemoteDataSource bindAdventurerProductListRemoteDataSource(@NotNull AdventurerProductListRemoteDataSourceImpl remoteDataSource);
}
