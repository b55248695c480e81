/*
 * A Dagger factory for the Boolean that KeyModule binds under the HiltViewModelMap KeySet
 * qualifier. Both get() and the static provide() delegate to KeyModule.provide(), so every result
 * is true. get() boxes that boolean into a Boolean.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SellerCollectionSearchResultPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return SellerCollectionSearchResultPageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * A lazy holder: INSTANCE is created only when this nested class is first touched, and Java
   * class initialization makes that creation happen once across threads.
   */
  private static final class InstanceHolder {
    static final SellerCollectionSearchResultPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SellerCollectionSearchResultPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
