/*
 * Exposes the key module's constant true as a Factory of Boolean under the HiltViewModelMap.KeySet
 * qualifier; get and the static provide both delegate to the module.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RluxHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing turns the primitive true into Boolean.TRUE, so every call returns the same
    // object.
    return provide();
  }

  public static boolean provide() {
    return RluxHomeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Creates its single instance when the holder class is first accessed.
   */
  private static final class InstanceHolder {
    static final RluxHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RluxHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
