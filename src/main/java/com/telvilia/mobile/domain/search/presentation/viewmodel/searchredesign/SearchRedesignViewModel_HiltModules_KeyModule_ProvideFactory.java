/*
 * Exposes KeyModule's constant true as a Factory<Boolean>, so the graph resolves the key-set entry
 * for SearchRedesignViewModel by calling get(). That call simply delegates to the module.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier names Hilt's view model key set, so this Boolean is bound only under that
 * qualifier and not as a plain Boolean.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SearchRedesignViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The static form lets callers obtain the value without a factory instance; it returns the same
   * true that KeyModule.provide() does.
   */
  public static boolean provide() {
    return SearchRedesignViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SearchRedesignViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchRedesignViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
