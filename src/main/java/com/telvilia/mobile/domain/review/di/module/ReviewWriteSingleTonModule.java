/*
 * Maps each review-writing interface, seven use cases plus the remote data source and the
 * repository, to its implementation class in the application-wide component. The @Binds methods
 * are abstract and have no bodies. Dagger reads only their signatures, so each parameter type must
 * be assignable to its return type. At run time an injection of the interface receives the
 * implementation instance Dagger builds for the parameter type. None of these bindings carries a
 * scope annotation, so reuse of an instance depends on how each implementation class is bound.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.domain.review.data.datasource.ReviewWriteRemoteDataSource;
import com.telvilia.mobile.domain.review.data.datasource.ReviewWriteRemoteDataSourceImpl;
import com.telvilia.mobile.domain.review.data.repository.ReviewWriteRepository;
import com.telvilia.mobile.domain.review.data.repository.ReviewWriteRepositoryImpl;
import com.telvilia.mobile.domain.review.domain.usecase.reviewwrite.LoadFileUploadInfoUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewwrite.LoadFileUploadInfoUseCaseImpl;
import com.telvilia.mobile.domain.review.domain.usecase.reviewwrite.RequestDeleteReviewUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewwrite.RequestDeleteReviewUseCaseImpl;
import com.telvilia.mobile.domain.review.domain.usecase.reviewwrite.RequestFileUploadUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewwrite.RequestFileUploadUseCaseImpl;
import com.telvilia.mobile.domain.review.domain.usecase.reviewwrite.RequestReviewTemplateUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewwrite.RequestReviewTemplateUseCaseImpl;
import com.telvilia.mobile.domain.review.domain.usecase.reviewwrite.RequestReviewWriteFilterUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewwrite.RequestReviewWriteFilterUseCaseImpl;
import com.telvilia.mobile.domain.review.domain.usecase.reviewwrite.RequestSaveReviewUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewwrite.RequestSaveReviewUseCaseImpl;
import com.telvilia.mobile.domain.review.domain.usecase.reviewwrite.RequestUpdateVideoStatusUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewwrite.RequestUpdateVideoStatusUseCaseImpl;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

/**
 * Because the module is installed in SingletonComponent, these bindings are visible to every
 * component below it. A second binding for any of these interfaces anywhere in that graph would
 * fail the Dagger build as a duplicate.
 */
@Module
@InstallIn({SingletonComponent.class})
public interface ReviewWriteSingleTonModule {

    // The parameter names differ between bindings, such as api and useCase, but only the types
    // matter to Dagger.
    @Binds
    @NotNull
    LoadFileUploadInfoUseCase bindLoadFileUploadInfoUseCase(@NotNull LoadFileUploadInfoUseCaseImpl api);

    @Binds
    @NotNull
    RequestDeleteReviewUseCase bindRequestDeleteReviewUseCase(@NotNull RequestDeleteReviewUseCaseImpl api);

    @Binds
    @NotNull
    RequestFileUploadUseCase bindRequestFileUploadUseCase(@NotNull RequestFileUploadUseCaseImpl api);

    @Binds
    @NotNull
    RequestReviewTemplateUseCase bindRequestReviewTemplateUseCase(@NotNull RequestReviewTemplateUseCaseImpl useCase);

    @Binds
    @NotNull
    RequestReviewWriteFilterUseCase bindRequestReviewWriteFilterUseCase(@NotNull RequestReviewWriteFilterUseCaseImpl api);

    @Binds
    @NotNull
    RequestSaveReviewUseCase bindRequestSaveReviewUseCase(@NotNull RequestSaveReviewUseCaseImpl useCase);

    @Binds
    @NotNull
    RequestUpdateVideoStatusUseCase bindRequestUpdateVideoStatusUseCase(@NotNull RequestUpdateVideoStatusUseCaseImpl useCase);

    // The method name says editor, but what the signature binds is ReviewWriteRemoteDataSource to
    // ReviewWriteRemoteDataSourceImpl, and the types are what Dagger uses.
    @Binds
    @NotNull
    ReviewWriteRemoteDataSource bindReviewEditorRemoteDataSource(@NotNull ReviewWriteRemoteDataSourceImpl api);

    // The repository binding sits in the same component as the data source binding. Any dependency
    // of ReviewWriteRepositoryImpl on ReviewWriteRemoteDataSource can therefore be resolved from
    // this module.
    @Binds
    @NotNull
    ReviewWriteRepository bindReviewWriteRepository(@NotNull ReviewWriteRepositoryImpl api);
}
