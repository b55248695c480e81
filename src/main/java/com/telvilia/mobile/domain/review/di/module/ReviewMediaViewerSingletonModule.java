/*
 * Binds the media viewer interfaces to their implementations in the singleton component. They are
 * a review shared preference, a detail pager logger, a list repository, its data source and two
 * use cases that load the list and the gallery. Only the shared preference binding carries
 * @Singleton, so only that one is held for the life of the component. The other bindings follow
 * the scopes of their implementations.
 */
package com.telvilia.mobile.domain.review.di.module;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(value = SingletonComponent.class)
@dagger.Module
public abstract interface ReviewMediaViewerSingletonModule {
    
    @org.jetbrains.annotations.NotNull
    @dagger.Binds
    @javax.inject.Singleton
    public abstract com.telvilia.mobile.domain.review.data.sharedpref.ReviewSharedPreference bindReviewSharedPreference(@org.jetbrains.annotations.NotNull
    com.telvilia.mobile.domain.review.data.sharedpref.ReviewSharedPreferenceImpl sharedPrefImpl);
    
    @org.jetbrains.annotations.NotNull
    @dagger.Binds
    public abstract com.telvilia.mobile.domain.review.monitoring.logger.ReviewDetailPagerLogger bindReviewDetailPagerLogger(@org.jetbrains.annotations.NotNull
    com.telvilia.mobile.domain.review.monitoring.logger.ReviewDetailPagerLoggerImpl loggerImpl);
    
    /**
     * The method names say ReviewMediaViewer while the bound types are MediaViewerList types.
     * Dagger matches bindings by return type, so the method names play no part in resolution.
     */
    @org.jetbrains.annotations.NotNull
    @dagger.Binds
    public abstract com.telvilia.mobile.domain.review.data.repository.MediaViewerListRepository bindReviewMediaViewerRepository(@org.jetbrains.annotations.NotNull
    com.telvilia.mobile.domain.review.data.repository.MediaViewerListRepositoryImpl repositoryImpl);
    
    @org.jetbrains.annotations.NotNull
    @dagger.Binds
    public abstract com.telvilia.mobile.domain.review.data.datasource.MediaViewerListDatasource bindReviewMediaViewerDatasource(@org.jetbrains.annotations.NotNull
    com.telvilia.mobile.domain.review.data.datasource.MediaViewerListDatasourceImpl dataSourceImpl);
    
    @org.jetbrains.annotations.NotNull
    @dagger.Binds
    public abstract com.telvilia.mobile.domain.review.domain.usecase.mediaviewer.LoadMediaViewerListUseCase bindLoadReviewMediaViewerUseCase(@org.jetbrains.annotations.NotNull
    com.telvilia.mobile.domain.review.domain.usecase.mediaviewer.LoadMediaViewerListUseCaseImpl useCaseImpl);
    
    @org.jetbrains.annotations.NotNull
    @dagger.Binds
    public abstract com.telvilia.mobile.domain.review.domain.usecase.mediaviewer.LoadMediaViewerGalleryUseCase bindLoadMediaViewerGalleryUseCase(@org.jetbrains.annotations.NotNull
    com.telvilia.mobile.domain.review.domain.usecase.mediaviewer.LoadMediaViewerGalleryUseCaseImpl useCaseImpl);
}
