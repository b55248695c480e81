/*
 * Dagger factory for the Boolean entry that puts BottomNudgeViewModel in Hilt's view-model key
 * set. get() boxes the value from provide(), and provide() only forwards to KeyModule.provide().
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.nudge;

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
public final class BottomNudgeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    // KeyModule.provide() returns the constant true, so this factory yields true on every call.
    return BottomNudgeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BottomNudgeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BottomNudgeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
