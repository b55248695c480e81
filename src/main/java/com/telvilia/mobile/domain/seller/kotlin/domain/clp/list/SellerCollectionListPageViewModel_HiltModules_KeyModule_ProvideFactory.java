/*
 * Supplies the Boolean key-set entry for SellerCollectionListPageViewModel, under Hilt's view
 * model key-set qualifier. Both get() and the static provide() delegate to KeyModule.provide(), so
 * the value is always true.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SellerCollectionListPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return SellerCollectionListPageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE the first time InstanceHolder is accessed, so one
   * shared factory is created lazily.
   */
  private static final class InstanceHolder {
    static final SellerCollectionListPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SellerCollectionListPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
