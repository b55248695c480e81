/*
 * Binds four image-gallery interfaces to their implementations in the singleton component: the
 * logger, the gallery repository, its remote data source and the attached-image-list use case.
 * Hilt answers each request for an interface through however the implementation type is itself
 * provided.
 */
package com.telvilia.mobile.domain.review.di.module;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(value = SingletonComponent.class)
@dagger.Module
public abstract interface ReviewImageGallerySingletonModule {
    
    @org.jetbrains.annotations.NotNull
    @dagger.Binds
    public abstract com.telvilia.mobile.domain.review.monitoring.logger.ReviewImageGalleryLogger bindReviewImageGalleryLogger(@org.jetbrains.annotations.NotNull
    com.telvilia.mobile.domain.review.monitoring.logger.ReviewImageGalleryLoggerImpl loggerImpl);
    
    @org.jetbrains.annotations.NotNull
    @dagger.Binds
    public abstract com.telvilia.mobile.domain.review.data.repository.ReviewGalleryRepository bindReviewGalleryRepository(@org.jetbrains.annotations.NotNull
    com.telvilia.mobile.domain.review.data.repository.ReviewGalleryRepositoryImpl repositoryImpl);
    
    @org.jetbrains.annotations.NotNull
    @dagger.Binds
    public abstract com.telvilia.mobile.domain.review.data.datasource.ReviewGalleryRemoteDataSource bindReviewGalleryRemoteDataSource(@org.jetbrains.annotations.NotNull
    com.telvilia.mobile.domain.review.data.datasource.ReviewGalleryRemoteDataSourceImpl dataSourceImpl);
    
    /**
     * The use case interface resolves only through this binding, and a second binding for it in
     * the same component would be a duplicate-binding error.
     */
    @org.jetbrains.annotations.NotNull
    @dagger.Binds
    public abstract com.telvilia.mobile.domain.review.domain.usecase.imagegallery.LoadReviewAttachedImageListUseCase bindLoadReviewAttachedImageListUseCase(@org.jetbrains.annotations.NotNull
    com.telvilia.mobile.domain.review.domain.usecase.imagegallery.LoadReviewAttachedImageListUseCaseImpl useCaseImpl);
}
