/*
 * Supplies the key module's Boolean for the view-model key set. get() boxes the static
 * provideEnabled result, which delegates to
 * ServiceSelectionActivityViewModel_HiltModules.KeyModule and so is always true.
 */
package com.telvilia.mobile.domain.mycoupang.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ServiceSelectionActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    return ServiceSelectionActivityViewModel_HiltModules.KeyModule.provideEnabled();
  }

  private static final class InstanceHolder {
    static final ServiceSelectionActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServiceSelectionActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
