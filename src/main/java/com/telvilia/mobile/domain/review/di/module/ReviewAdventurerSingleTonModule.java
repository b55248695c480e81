/*
 * Binds the review adventurer use case, remote data source and repository interfaces to their
 * implementation classes in the singleton component. Dagger must be able to build each Impl
 * argument itself, and injecting an interface yields its Impl.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.domain.review.data.datasource.ReviewAdventurerRemoteDatasource;
import com.telvilia.mobile.domain.review.data.datasource.ReviewAdventurerRemoteDatasourceImpl;
import com.telvilia.mobile.domain.review.data.repository.ReviewAdventurerRepository;
import com.telvilia.mobile.domain.review.data.repository.ReviewAdventurerRepositoryImpl;
import com.telvilia.mobile.domain.review.domain.usecase.reviewadventurer.LoadReviewAdventurerUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewadventurer.LoadReviewAdventurerUseCaseImpl;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn(SingletonComponent.class)
public interface ReviewAdventurerSingleTonModule {

    @NotNull
    @Binds
    LoadReviewAdventurerUseCase bindLoadReviewAdventurerUseCase(@NotNull LoadReviewAdventurerUseCaseImpl useCaseImpl);

    @NotNull
    @Binds
    ReviewAdventurerRemoteDatasource bindReviewAdventurerRemoteDatasource(@NotNull ReviewAdventurerRemoteDatasourceImpl remoteDatasourceImpl);

    /**
     * The repository Impl is bound the same way as the use case and data source, with no scope of
     * its own on this binding.
     */
    @NotNull
    @Binds
    ReviewAdventurerRepository bindReviewAdventurerRepository(@NotNull ReviewAdventurerRepositoryImpl repositoryImpl);

}
