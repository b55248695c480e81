/*
 * Exposes KeyModule.provide() as a Boolean factory under the HiltViewModelMap.KeySet qualifier,
 * which marks EntityListBottomSheetViewModel as an entry of that key set.
 */
package com.telvilia.mobile.common.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EntityListBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Always returns true, the constant from KeyModule.provide(); get() boxes it into a Boolean.
   */
  public static boolean provide() {
    return EntityListBottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * With this holder pattern, INSTANCE is created only when this nested class is first loaded.
   */
  private static final class InstanceHolder {
    private static final EntityListBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EntityListBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
