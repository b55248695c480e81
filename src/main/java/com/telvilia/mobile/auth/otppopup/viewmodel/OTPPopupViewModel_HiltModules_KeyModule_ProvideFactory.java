/*
 * Dagger factory for OTPPopupViewModel's Boolean entry in Hilt's view model key set, as its
 * qualifier shows. get() boxes the result of provideKeySet, which calls KeyModule.provide and so
 * is always true.
 */
package com.telvilia.mobile.auth.otppopup.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class OTPPopupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySet();
  }

  public static boolean provideKeySet() {
    return OTPPopupViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared factory; the JVM creates it only when InstanceHolder is first accessed.
   */
  private static final class InstanceHolder {
    static final OTPPopupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OTPPopupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
