/*
 * Supplies MediaGalleryModel and ReviewListModel objects to ViewModels. Neither provider is
 * scoped, so each injection gets a separate new object, even two inside the same ViewModel.
 */
package com.telvilia.mobile.domain.review.di.module

import com.telvilia.mobile.domain.review.presentation.model.MediaGalleryModel
import com.telvilia.mobile.domain.review.presentation.model.ReviewListModel
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
internal abstract class ReviewViewModelModule {

    companion object {
        @Provides
        fun provideMediaGalleryModel(): MediaGalleryModel {
            return MediaGalleryModel()
        }

        @Provides
        fun provideReviewListModel(): ReviewListModel {
            return ReviewListModel()
        }
    }
}
