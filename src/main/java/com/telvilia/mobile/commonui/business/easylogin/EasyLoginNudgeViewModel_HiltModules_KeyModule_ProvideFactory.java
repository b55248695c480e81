/*
 * Supplies the Boolean bound under the HiltViewModelMap.KeySet qualifier for
 * EasyLoginNudgeViewModel by delegating to KeyModule.provideKeySetEnabled.
 */
package com.telvilia.mobile.commonui.business.easylogin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EasyLoginNudgeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive from provide(). Since the module always returns true, this yields
    // Boolean.TRUE.
    return provide();
  }

  public static boolean provide() {
    return EasyLoginNudgeViewModel_HiltModules.KeyModule.provideKeySetEnabled();
  }

  /**
   * Single stateless factory, created lazily through the holder-class idiom.
   */
  private static final class InstanceHolder {
    static final EasyLoginNudgeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EasyLoginNudgeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
