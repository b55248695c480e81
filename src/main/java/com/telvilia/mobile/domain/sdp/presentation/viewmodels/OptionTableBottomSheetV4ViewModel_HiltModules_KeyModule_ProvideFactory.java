/*
 * Supplies the key module's constant enabled flag as a boxed Boolean, qualified for Hilt's view
 * model key set.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata({
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
})
@DaggerGenerated
@ScopeMetadata
public final class OptionTableBottomSheetV4ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public static boolean provideKeyEnabled() {
    return OptionTableBottomSheetV4ViewModel_HiltModules.KeyModule.provide();
  }

  @Override
  public Boolean get() {
    // Boxes the primitive result on each call.
    return provideKeyEnabled();
  }

  // Holder idiom: INSTANCE is created only when this nested class is first loaded.
  private static final class InstanceHolder {
    static final OptionTableBottomSheetV4ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OptionTableBottomSheetV4ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
