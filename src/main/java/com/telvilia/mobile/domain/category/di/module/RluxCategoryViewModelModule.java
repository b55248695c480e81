/*
 * Binds the Rlux category-navigation chain into Hilt's ViewModel component. It covers the use
 * case, the repository, the remote data source and a URL shared-preference store, and each
 * interface resolves to its implementation. None of them is scoped, so every injection inside a
 * ViewModel gets a new instance. These types can be injected only where the ViewModel component is
 * available.
 */
package com.telvilia.mobile.domain.category.di.module;

import com.telvilia.mobile.domain.category.data.datasource.RluxCategoryTreeNavigationRemoteDataSource;
import com.telvilia.mobile.domain.category.data.datasource.RluxCategoryTreeNavigationRemoteDataSourceImpl;
import com.telvilia.mobile.domain.category.data.repository.RluxCategoryNavigationRepository;
import com.telvilia.mobile.domain.category.data.repository.RluxCategoryNavigationRepositoryImpl;
import com.telvilia.mobile.domain.category.data.sharedpref.CategoryUrlSharedPref;
import com.telvilia.mobile.domain.category.data.sharedpref.CategoryUrlSharedPrefImpl;
import com.telvilia.mobile.domain.category.domain.rluxcategorymenu.LoadRluxCategoryNavigationUseCase;
import com.telvilia.mobile.domain.category.domain.rluxcategorymenu.LoadRluxCategoryNavigationUseCaseImpl;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn(ViewModelComponent.class)
public interface RluxCategoryViewModelModule {

    @Binds
    CategoryUrlSharedPref bindCategoryCategoryUrlSharedPref(CategoryUrlSharedPrefImpl categoryUrlSharedPref);

    /**
     * The method names echo the singleton module's bindings, but each one here returns an Rlux
     * type, so they add bindings rather than replace the non-Rlux ones.
     */
    @Binds
    RluxCategoryTreeNavigationRemoteDataSource bindCategoryTreeNavigationRemoteDataSource(RluxCategoryTreeNavigationRemoteDataSourceImpl remoteDataSource);

    @Binds
    RluxCategoryNavigationRepository bindCategoryTreeNavigationRepository(RluxCategoryNavigationRepositoryImpl repository);

    @Binds
    LoadRluxCategoryNavigationUseCase bindLoadCategoryTreeNavigationUseCase(LoadRluxCategoryNavigationUseCaseImpl loadCategorytreeNavigation);
}
