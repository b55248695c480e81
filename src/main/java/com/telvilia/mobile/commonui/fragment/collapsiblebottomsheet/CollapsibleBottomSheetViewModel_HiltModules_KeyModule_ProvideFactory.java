/*
 * Factory for the KeyModule key-set flag. get() boxes the boolean from provideKeySet, which
 * delegates to CollapsibleBottomSheetViewModel_HiltModules.KeyModule.provideKeySet, so it yields
 * true.
 */
package com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
})
@DaggerGenerated
public final class CollapsibleBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySet();
  }

  // Static path to the same constant that can be called without a factory instance.
  public static boolean provideKeySet() {
    return CollapsibleBottomSheetViewModel_HiltModules.KeyModule.provideKeySet();
  }

  private static final class InstanceHolder {
    static final CollapsibleBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CollapsibleBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
