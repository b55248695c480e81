/*
 * Supplies a Boolean under the HiltViewModelMap.KeySet qualifier. get() boxes the result of
 * proxyProvide(), which calls KeyModule.provide(), so the value is always true.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PickupInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return proxyProvide();
  }

  public static boolean proxyProvide() {
    return PickupInfoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared factory instance, created when the holder class is first loaded.
   */
  private static final class InstanceHolder {
    static final PickupInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PickupInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
