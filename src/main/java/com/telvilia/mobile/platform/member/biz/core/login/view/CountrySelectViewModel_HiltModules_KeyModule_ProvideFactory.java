/*
 * Factory for KeyModule's marker binding. get boxes the result of provide, which delegates to
 * KeyModule.provide, so every call returns true.
 */
package com.telvilia.mobile.platform.member.biz.core.login.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CountrySelectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return CountrySelectViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single shared factory is created when this nested class is first loaded.
   */
  private static final class InstanceHolder {
    static final CountrySelectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CountrySelectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
