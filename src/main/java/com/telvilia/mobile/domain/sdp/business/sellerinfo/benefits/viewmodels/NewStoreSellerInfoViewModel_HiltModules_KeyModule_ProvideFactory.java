/*
 * Exposes the key module's constant true as a Dagger Factory under the HiltViewModelMap.KeySet
 * qualifier; get() boxes the static provide(), which delegates to KeyModule.provide().
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NewStoreSellerInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return NewStoreSellerInfoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared factory instance, which the JVM creates when this holder class is first
   * loaded.
   */
  private static final class InstanceHolder {
    static final NewStoreSellerInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewStoreSellerInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
