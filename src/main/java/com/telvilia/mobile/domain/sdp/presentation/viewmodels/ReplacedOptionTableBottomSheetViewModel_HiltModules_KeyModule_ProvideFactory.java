/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean that carries the
 * HiltViewModelMap.KeySet qualifier. Both get() and the static provide() forward to the module
 * method, so both always yield true.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ReplacedOptionTableBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true returned by provide() into a Boolean object.
    return provide();
  }

  public static boolean provide() {
    return ReplacedOptionTableBottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ReplacedOptionTableBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReplacedOptionTableBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
