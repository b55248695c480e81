/*
 * Supplies the KeyModule boolean for CategoryTreeNavigationViewModel under the
 * HiltViewModelMap.KeySet qualifier. get boxes the result of provideKeyEnabled, which delegates to
 * KeyModule.provide and therefore always yields true.
 */
package com.telvilia.mobile.domain.category.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CategoryTreeNavigationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeyEnabled();
  }

  public static boolean provideKeyEnabled() {
    return CategoryTreeNavigationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created lazily, only when InstanceHolder is first accessed.
   */
  private static final class InstanceHolder {
    static final CategoryTreeNavigationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategoryTreeNavigationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
