/*
 * Supplies the Boolean entry for AddToCartViewModel in the HiltViewModelMap key set. get()
 * delegates to provideKey(), which returns KeyModule.provide(), so every call yields true.
 * InstanceHolder keeps a single instance of this factory, created when the holder is first
 * accessed.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.addtocart;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class AddToCartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static boolean provideKey() {
    return AddToCartViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddToCartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddToCartViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
