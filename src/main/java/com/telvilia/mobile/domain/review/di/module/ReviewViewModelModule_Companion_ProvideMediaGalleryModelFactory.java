/*
 * Supplies a MediaGalleryModel from a dependency-free companion method of ReviewViewModelModule.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.domain.review.presentation.model.MediaGalleryModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class ReviewViewModelModule_Companion_ProvideMediaGalleryModelFactory implements Factory<MediaGalleryModel> {
  @Override
  public MediaGalleryModel get() {
    return provideMediaGalleryModel();
  }

  /**
   * The scope metadata names ViewModelScoped, so the component, not this method, ties one model to
   * each ViewModel. The result passes through Preconditions.d before it is returned.
   */
  public static MediaGalleryModel provideMediaGalleryModel() {
    return Preconditions.d(ReviewViewModelModule.Companion.provideMediaGalleryModel());
  }

  private static final class InstanceHolder {
    static final ReviewViewModelModule_Companion_ProvideMediaGalleryModelFactory INSTANCE = new ReviewViewModelModule_Companion_ProvideMediaGalleryModelFactory();
  }
}
