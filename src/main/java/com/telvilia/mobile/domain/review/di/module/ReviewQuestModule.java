/*
 * Binds the review quest interfaces to their implementations for Hilt. Each abstract method maps
 * one interface, its return type, to one implementation, its parameter. The module is installed in
 * the application-wide singleton component. Dagger builds each implementation itself, so every
 * Impl must be constructible by injection, and any class that asks for one of these interfaces
 * gets the shared singleton instance.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.domain.review.data.datasource.reviewquest.ReviewQuestRemoteDataSource;
import com.telvilia.mobile.domain.review.data.datasource.reviewquest.ReviewQuestRemoteDataSourceImpl;
import com.telvilia.mobile.domain.review.data.repository.reviewquest.ReviewQuestRepository;
import com.telvilia.mobile.domain.review.data.repository.reviewquest.ReviewQuestRepositoryImpl;
import com.telvilia.mobile.domain.review.domain.usecase.reviewquest.KeepSnackBarMessageUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewquest.KeepSnackBarMessageUseCaseImpl;
import com.telvilia.mobile.domain.review.domain.usecase.reviewquest.LoadReviewQuestUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewquest.LoadReviewQuestUseCaseImpl;
import com.telvilia.mobile.domain.review.domain.usecase.reviewquest.PublishBottomQuestInfoUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewquest.PublishBottomQuestInfoUseCaseImpl;
import com.telvilia.mobile.domain.review.domain.usecase.reviewquest.PublishSnackBarMessageUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewquest.PublishSnackBarMessageUseCaseImpl;
import com.telvilia.mobile.domain.review.domain.usecase.reviewquest.SubscribeBottomQuestInfoUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewquest.SubscribeBottomQuestInfoUseCaseImpl;
import com.telvilia.mobile.domain.review.domain.usecase.reviewquest.SubscribeReviewQuestUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewquest.SubscribeReviewQuestUseCaseImpl;
import com.telvilia.mobile.domain.review.domain.usecase.reviewquest.SubscribeSnackBarMessageUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewquest.SubscribeSnackBarMessageUseCaseImpl;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

@Module
@InstallIn(SingletonComponent.class)
public interface ReviewQuestModule {

    @Singleton
    @Binds
    KeepSnackBarMessageUseCase bindKeepSnackBarMessageUseCase(KeepSnackBarMessageUseCaseImpl useCase);

    @Singleton
    @Binds
    LoadReviewQuestUseCase bindLoadReviewQuestUseCase(LoadReviewQuestUseCaseImpl useCase);

    @Singleton
    @Binds
    PublishBottomQuestInfoUseCase bindPublishBottomQuestInfoUseCase(PublishBottomQuestInfoUseCaseImpl useCase);

    @Singleton
    @Binds
    PublishSnackBarMessageUseCase bindPublishSnackBarMessageUseCase(PublishSnackBarMessageUseCaseImpl useCase);

    @Singleton
    @Binds
    ReviewQuestRemoteDataSource bindReviewQuestRemoteDataSource(ReviewQuestRemoteDataSourceImpl reviewQuestDataSource);

    @Singleton
    @Binds
    ReviewQuestRepository bindReviewQuestRepository(ReviewQuestRepositoryImpl repository);

    @Singleton
    @Binds
    SubscribeBottomQuestInfoUseCase bindSubscribeBottomQuestInfoUseCase(SubscribeBottomQuestInfoUseCaseImpl useCase);

    @Singleton
    @Binds
    SubscribeReviewQuestUseCase bindSubscribeReviewQuestUseCase(SubscribeReviewQuestUseCaseImpl useCase);

    @Singleton
    @Binds
    SubscribeSnackBarMessageUseCase bindSubscribeSnackBarMessageUseCase(SubscribeSnackBarMessageUseCaseImpl useCase);

}
