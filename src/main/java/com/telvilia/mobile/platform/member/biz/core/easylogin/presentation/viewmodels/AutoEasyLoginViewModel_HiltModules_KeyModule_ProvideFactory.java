/*
 * A Boolean factory under the HiltViewModelMap.KeySet qualifier; get() and provide() both reach
 * KeyModule.provide(), which returns true.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AutoEasyLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Boxes the primitive true into a Boolean on each call.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return AutoEasyLoginViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: INSTANCE is created only when this nested class is first initialized, and the JVM
   * does that once.
   */
  private static final class InstanceHolder {
    static final AutoEasyLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AutoEasyLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
