/*
 * Supplies the Boolean from KeyModule.provide under the HiltViewModelMap.KeySet qualifier named in
 * the annotation. get boxes the primitive that the static provide returns.
 */
package com.telvilia.mobile.domain.wish.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ProductWishViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ProductWishViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The factory holds no state, so one shared instance is enough. It is created the first time
     * InstanceHolder is loaded.
     */
    static final ProductWishViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductWishViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
