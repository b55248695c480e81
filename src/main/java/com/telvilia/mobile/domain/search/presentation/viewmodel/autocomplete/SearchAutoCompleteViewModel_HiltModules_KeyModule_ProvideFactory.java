/*
 * Exposes the key module's flag as a Factory<Boolean> qualified with Hilt's ViewModel key set.
 * get() boxes the result of the static provide(), which forwards to KeyModule.provide() and so
 * always yields true. The nested holder creates its single instance only when that holder is first
 * used.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class SearchAutoCompleteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return SearchAutoCompleteViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SearchAutoCompleteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchAutoCompleteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
