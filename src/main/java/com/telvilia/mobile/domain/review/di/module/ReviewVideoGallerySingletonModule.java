/*
 * Binds the LoadVideoListUseCase interface to LoadVideoListUseCaseImpl in the application-wide
 * component. Any class that injects the interface receives the implementation.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.domain.review.domain.usecase.videogallery.LoadVideoListUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.videogallery.LoadVideoListUseCaseImpl;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn({SingletonComponent.class})
public interface ReviewVideoGallerySingletonModule {

    // The binding has no scope annotation of its own, so whether the implementation is reused
    // depends on how LoadVideoListUseCaseImpl itself is bound.
    @Binds
    @NotNull
    LoadVideoListUseCase bindReviewVideoGalleryUseCase(@NotNull LoadVideoListUseCaseImpl loadVideoListUseCaseImpl);
}
