/*
 * Wires the reviewer profile screen's ViewModel graph in Hilt's ViewModelComponent. Each @Binds
 * maps a use case, data source or repository interface to its implementation class, so ViewModels
 * depend only on interfaces. The two repository bindings are @ViewModelScoped, which keeps one
 * instance per ViewModel, and every dependent in that ViewModel which injects a repository
 * interface shares it. The other bindings add no scope of their own. The companion object builds
 * what @Binds cannot express, chaining DeviceUser and UploadHelperFactory into an upload request
 * and that request into the upload interactor.
 */
package com.telvilia.mobile.domain.review.di.module

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.domain.review.data.datasource.ReviewerProfileDataSource
import com.telvilia.mobile.domain.review.data.datasource.ReviewerProfileDataSourceImpl
import com.telvilia.mobile.domain.review.data.legacy.interactor.ReviewImageUploadInteractor
import com.telvilia.mobile.domain.review.data.legacy.interactor.ReviewImageUploadRequest
import com.telvilia.mobile.domain.review.data.repository.reviewprofile.ProfileImageUploadRepository
import com.telvilia.mobile.domain.review.data.repository.reviewprofile.ProfileImageUploadRepositoryImpl
import com.telvilia.mobile.domain.review.data.repository.reviewprofile.ReviewerProfileRepository
import com.telvilia.mobile.domain.review.data.repository.reviewprofile.ReviewerProfileRepositoryImpl
import com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile.LoadImageUploadInfoUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile.LoadImageUploadInfoUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile.LoadReviewerProfileUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile.LoadReviewerProfileUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile.ResetReviewerProfileUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile.ResetReviewerProfileUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile.SaveReviewerProfileUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile.SaveReviewerProfileUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile.SubscribeImageUploadInfoUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile.SubscribeImageUploadInfoUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile.SubscribeImageUploadUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile.SubscribeImageUploadUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile.SubscribeReviewerProfileUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile.SubscribeReviewerProfileUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile.UploadProfileFromGalleryUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile.UploadProfileFromGalleryUseCaseImpl
import com.telvilia.mobile.domain.review.presentation.model.ReviewerProfileModel
import com.telvilia.mobile.domain.review.util.UploadHelperFactory

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

@Module
@InstallIn(ViewModelComponent::class)
interface ReviewerProfileViewModelModule {
    /**
     * Carries no scope annotation, so the binding adds no caching of its own; whether one data
     * source instance is reused depends only on the implementation class.
     */
    @Binds
    fun bindReviewerProfileDataSource(dataSourceImpl: ReviewerProfileDataSourceImpl): ReviewerProfileDataSource

    /**
     * Scoped to the ViewModel, so the image upload repository is created once per ViewModel and
     * every injector in that ViewModel's graph gets the same object; removing the scope would give
     * each injector its own instance and stop them from sharing state kept inside it.
     */
    @Binds
    @ViewModelScoped
    fun bindProfileImageUploadRepository(repositoryImpl: ProfileImageUploadRepositoryImpl): ProfileImageUploadRepository

    /**
     * Same per-ViewModel sharing for the profile repository, whose instance is released together
     * with the ViewModel.
     */
    @Binds
    @ViewModelScoped
    fun bindReviewerProfileRepository(repositoryImpl: ReviewerProfileRepositoryImpl): ReviewerProfileRepository

    @Binds
    fun provideLoadReviewerProfileUseCase(impl: LoadReviewerProfileUseCaseImpl): LoadReviewerProfileUseCase

    @Binds
    fun provideSubscribeReviewerProfileUseCase(impl: SubscribeReviewerProfileUseCaseImpl): SubscribeReviewerProfileUseCase

    @Binds
    fun provideSaveReviewerProfileUseCase(impl: SaveReviewerProfileUseCaseImpl): SaveReviewerProfileUseCase

    @Binds
    fun provideLoadImageUploadInfoUseCase(impl: LoadImageUploadInfoUseCaseImpl): LoadImageUploadInfoUseCase

    @Binds
    fun provideSubscribeImageUploadInfoUseCase(impl: SubscribeImageUploadInfoUseCaseImpl): SubscribeImageUploadInfoUseCase

    @Binds
    fun provideUploadProfileImageUseCase(impl: UploadProfileFromGalleryUseCaseImpl): UploadProfileFromGalleryUseCase

    @Binds
    fun provideSubscribeImageUploadUseCase(impl: SubscribeImageUploadUseCaseImpl): SubscribeImageUploadUseCase

    @Binds
    fun provideDeleteReviewerProfileUseCase(impl: ResetReviewerProfileUseCaseImpl): ResetReviewerProfileUseCase

    companion object {
        /**
         * Unscoped, so each injection of ReviewImageUploadRequest builds a new request around the
         * DeviceUser and UploadHelperFactory resolved at that moment.
         */
        @Provides
        fun createReviewImageUploadRequest(
            deviceUser: DeviceUser,
            uploadHelperFactory: UploadHelperFactory
        ): ReviewImageUploadRequest {
            return ReviewImageUploadRequest(deviceUser, uploadHelperFactory)
        }

        /**
         * Receives its request from the provider above, so each interactor owns a separate request
         * instance rather than sharing one.
         */
        @Provides
        fun createReviewImageUploadInteractor(
            reviewImageUploadRequest: ReviewImageUploadRequest
        ): ReviewImageUploadInteractor {
            return ReviewImageUploadInteractor(reviewImageUploadRequest)
        }

        /**
         * Returns a fresh default-constructed model on each injection; two classes in the same
         * ViewModel graph that ask for ReviewerProfileModel get different objects.
         */
        @Provides
        fun createReviewerProfileModel(): ReviewerProfileModel {
            return ReviewerProfileModel()
        }

    }
}
