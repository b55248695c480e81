/*
 * Supplies the KeySet-qualified boolean for CaptionImagePagerViewModel. get() boxes the result of
 * the static provide(), which forwards to
 * CaptionImagePagerViewModel_HiltModules.KeyModule.provide(), so every call returns true.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CaptionImagePagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    // Forwarding keeps the constant defined in KeyModule alone.
    return CaptionImagePagerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CaptionImagePagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CaptionImagePagerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
