/*
 * Dagger factory that supplies the Boolean key flag for CartCtaBarViewModel under the
 * HiltViewModelMap.KeySet qualifier. get() boxes the primitive returned by provide, which
 * delegates to KeyModule.provide. The value is therefore always true.
 */
package com.telvilia.mobile.domain.cart.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CartCtaBarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Static entry point that goes straight to the module method without a factory instance.
   */
  public static boolean provide() {
    return CartCtaBarViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder-class idiom: the single shared factory is created only when this nested class is first
   * used.
   */
  private static final class InstanceHolder {
    static final CartCtaBarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CartCtaBarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
