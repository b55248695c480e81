/*
 * Dagger factory for CompassViewModel's key entry. get() and provide() both delegate to
 * KeyModule.provide(), so the value is always true, boxed by get(). The qualifier files the value
 * under Hilt's view-model key set.
 */
package com.telvilia.mobile.domain.webview.common.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CompassViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return CompassViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class: the one shared factory is built when the holder class is first loaded.
   */
  private static final class InstanceHolder {
    static final CompassViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompassViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
