/*
 * Dagger factory for the Boolean stored under Hilt's view-model key set for MainViewModel. get()
 * boxes the constant true returned by KeyModule.provide().
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels;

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
public final class MainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return MainViewModel_HiltModules.KeyModule.provide();
  }

  // Uses the holder idiom: the single shared INSTANCE is created only when this nested class is
  // first accessed.
  private static final class InstanceHolder {
    static final MainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
