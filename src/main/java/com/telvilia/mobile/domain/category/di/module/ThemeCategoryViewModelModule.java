/*
 * Binds the theme-category menu chain into the ViewModel component. The use case, repository and
 * remote data source interfaces each resolve to their implementations. No scope is set, so each
 * injection creates a new instance, and these types are injectable only from ViewModel-scoped
 * code.
 */
package com.telvilia.mobile.domain.category.di.module;

import com.telvilia.mobile.domain.category.data.datasource.ThemeCategoryMenuRemoteDataSource;
import com.telvilia.mobile.domain.category.data.datasource.ThemeCategoryMenuRemoteDataSourceImpl;
import com.telvilia.mobile.domain.category.data.repository.ThemeCategoryMenuRepository;
import com.telvilia.mobile.domain.category.data.repository.ThemeCategoryMenuRepositoryImpl;
import com.telvilia.mobile.domain.category.domain.themecategorymenu.LoadThemeCategoryMenuUseCase;
import com.telvilia.mobile.domain.category.domain.themecategorymenu.LoadThemeCategoryMenuUseCaseImpl;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn(ViewModelComponent.class)
public interface ThemeCategoryViewModelModule {

    @Binds
    LoadThemeCategoryMenuUseCase bindLoadThemeCategoryMenuUseCase(LoadThemeCategoryMenuUseCaseImpl useCase);

    @Binds
    ThemeCategoryMenuRepository bindThemeCategoryMenuRepository(ThemeCategoryMenuRepositoryImpl categoryMenuRepository);

    /**
     * The order of these declarations has no effect, because Dagger resolves the chain from each
     * class's constructor dependencies.
     */
    @Binds
    ThemeCategoryMenuRemoteDataSource bindThemeCategoryMenuRemoteDataSource(ThemeCategoryMenuRemoteDataSourceImpl remoteDataSource);
}
