/*
 * Dagger Factory<Boolean> for PupListViewModel's HiltViewModelMap.KeySet entry. get() boxes
 * provide(), which forwards to KeyModule.provide().
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.puplist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PupListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    // KeyModule.provide() returns the constant true, so every call here yields true.
    return PupListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PupListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PupListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
