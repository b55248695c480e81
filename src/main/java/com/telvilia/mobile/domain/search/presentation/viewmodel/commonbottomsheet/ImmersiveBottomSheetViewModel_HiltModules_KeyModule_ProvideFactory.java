/*
 * Exposes the key module's flag as a Factory<Boolean> under Hilt's ViewModel key-set qualifier.
 * get() boxes the static provide(), which forwards to KeyModule.provide() and therefore always
 * yields true. The nested holder creates its single instance only on first use.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.commonbottomsheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class ImmersiveBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ImmersiveBottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ImmersiveBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImmersiveBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
