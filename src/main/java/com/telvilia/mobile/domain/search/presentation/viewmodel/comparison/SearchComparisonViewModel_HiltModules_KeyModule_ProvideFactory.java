/*
 * Yields the Boolean flag from SearchComparisonViewModel_HiltModules.KeyModule under the
 * HiltViewModelMap.KeySet qualifier. get() boxes the result of the static provide(), which only
 * delegates to the module.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.comparison;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SearchComparisonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return SearchComparisonViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared factory; the JVM creates it only when InstanceHolder is first initialized.
   */
  private static final class InstanceHolder {
    static final SearchComparisonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchComparisonViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
