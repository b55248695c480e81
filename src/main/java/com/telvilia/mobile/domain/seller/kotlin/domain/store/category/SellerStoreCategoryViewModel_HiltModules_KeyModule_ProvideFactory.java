/*
 * Supplies the key module's constant as a Boolean under the HiltViewModelMap.KeySet qualifier. get
 * boxes the value returned by provide, and provide only delegates to
 * SellerStoreCategoryViewModel_HiltModules.KeyModule.provide.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.category;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SellerStoreCategoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Holder idiom: INSTANCE is created only when InstanceHolder is first touched, and class
   * initialization runs that step once.
   */
  private static final class InstanceHolder {
    static final SellerStoreCategoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SellerStoreCategoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }

  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return SellerStoreCategoryViewModel_HiltModules.KeyModule.provide();
  }
}
