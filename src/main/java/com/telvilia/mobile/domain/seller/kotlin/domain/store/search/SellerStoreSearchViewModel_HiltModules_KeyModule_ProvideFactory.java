/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean> under the HiltViewModelMap.KeySet
 * qualifier. get() boxes the constant true from KeyModule, and the static provide() reads the same
 * value without a factory instance.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SellerStoreSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return SellerStoreSearchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared factory, created when this nested class is first loaded.
   */
  private static final class InstanceHolder {
    static final SellerStoreSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SellerStoreSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
