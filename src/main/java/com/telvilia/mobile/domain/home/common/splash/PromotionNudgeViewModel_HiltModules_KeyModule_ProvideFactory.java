/*
 * Dagger factory for the key module's Boolean binding, published under the HiltViewModelMap.KeySet
 * qualifier. Both get and the static provide delegate to KeyModule.provide, so the value is always
 * true.
 */
package com.telvilia.mobile.domain.home.common.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromotionNudgeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true from provide into the Boolean this Factory interface requires.
    return provide();
  }

  public static boolean provide() {
    return PromotionNudgeViewModel_HiltModules.KeyModule.provide();
  }

  // Holder class idiom: the single factory instance is created only when InstanceHolder is first
  // loaded.
  private static final class InstanceHolder {
    static final PromotionNudgeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromotionNudgeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
