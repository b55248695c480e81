/*
 * Presents KeyModule's constant as a Dagger Factory of Boolean for ReviewImageGalleryViewModel.
 * provide() delegates to ReviewImageGalleryViewModel_HiltModules.KeyModule.provide(), and get()
 * returns that boolean boxed.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ReviewImageGalleryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ReviewImageGalleryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared instance of this stateless factory. The JVM runs the initializer lazily, the
   * first time INSTANCE is read, without explicit locking.
   */
  private static final class InstanceHolder {
    static final ReviewImageGalleryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReviewImageGalleryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
