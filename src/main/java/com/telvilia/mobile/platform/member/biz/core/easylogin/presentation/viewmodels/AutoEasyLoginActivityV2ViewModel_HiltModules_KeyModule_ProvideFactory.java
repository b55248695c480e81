/*
 * A Dagger factory of Boolean under the HiltViewModelMap.KeySet qualifier; get() and provide()
 * both end in KeyModule.provide(), so every call yields true.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AutoEasyLoginActivityV2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Boxes the primitive result of provide() into a Boolean on each call.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return AutoEasyLoginActivityV2ViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: INSTANCE is created only when this nested class is first initialized, and the JVM
   * makes that one-time initialization thread-safe.
   */
  private static final class InstanceHolder {
    static final AutoEasyLoginActivityV2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AutoEasyLoginActivityV2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
