/*
 * Produces a ReviewInfoModel from the SavedStateHandle. get reads the handle from its provider and
 * passes it to the companion module method, and the static method does the same for a handle
 * supplied directly.
 */
package com.telvilia.mobile.domain.review.di.module;

import androidx.lifecycle.SavedStateHandle;

import com.telvilia.mobile.domain.review.presentation.model.ReviewInfoModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so the module method runs again on each get.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewGalleryViewModelModule_Companion_ProvideReviewSwiperInfoModelFactory implements Factory<ReviewInfoModel> {
  private Provider<SavedStateHandle> savedStateHandleProvider;

  @Override
  public ReviewInfoModel get() {
    return provideReviewSwiperInfoModel(savedStateHandleProvider.get());
  }

  public static ReviewInfoModel provideReviewSwiperInfoModel(SavedStateHandle savedStateHandle) {
    return Preconditions.d(ReviewGalleryViewModelModule.Companion.provideReviewSwiperInfoModel(savedStateHandle));
  }
}
