/*
 * Exposes the key module's boolean under the HiltViewModelMap.KeySet qualifier. get() boxes the
 * result of provideKey, which forwards to KeyModule.provide and therefore always yields true.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ReviewMediaViewerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static boolean provideKey() {
    return ReviewMediaViewerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared factory instance, created when this holder class is first loaded.
   */
  private static final class InstanceHolder {
    static final ReviewMediaViewerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReviewMediaViewerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
