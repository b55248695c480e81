/*
 * Dagger factory that hands out the result of KeyModule.provide, always true, under the
 * HiltViewModelMap.KeySet qualifier named in its annotation.
 */
package com.telvilia.mobile.domain.sdp.business.blockPage.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SdpBlockViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing turns the primitive true into Boolean.TRUE to meet the Factory<Boolean> contract.
    return provide();
  }

  public static boolean provide() {
    return SdpBlockViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SdpBlockViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SdpBlockViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
