/*
 * Dagger factory for the key module's boolean: get() boxes the result of the static provide(),
 * which forwards to KeyModule.provide(), so the value is always true.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CategoryShortcutWithBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.valueOf(provide());
  }

  public static boolean provide() {
    return CategoryShortcutWithBottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single factory instance is created only when this nested class is first
   * accessed.
   */
  private static final class InstanceHolder {
    static final CategoryShortcutWithBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategoryShortcutWithBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
