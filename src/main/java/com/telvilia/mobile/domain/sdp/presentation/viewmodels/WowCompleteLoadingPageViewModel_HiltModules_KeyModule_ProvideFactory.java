/*
 * Exposes KeyModule.keySetFlag as a Dagger Factory of Boolean under the HiltViewModelMap.KeySet
 * qualifier. get boxes the primitive from provideKeySetFlag, which forwards straight to the
 * module.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class WowCompleteLoadingPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetFlag();
  }

  public static boolean provideKeySetFlag() {
    return WowCompleteLoadingPageViewModel_HiltModules.KeyModule.keySetFlag();
  }

  /**
   * Class initialization builds INSTANCE lazily, on the first access to this holder.
   */
  private static final class InstanceHolder {
    static final WowCompleteLoadingPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WowCompleteLoadingPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
