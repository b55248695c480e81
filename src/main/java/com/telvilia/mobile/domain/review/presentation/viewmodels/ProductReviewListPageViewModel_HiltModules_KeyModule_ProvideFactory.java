/*
 * Dagger factory for the key-set Boolean of ProductReviewListPageViewModel: get() boxes the
 * constant true that KeyModule.provide() returns, under the HiltViewModelMap.KeySet qualifier. It
 * holds no state, so InstanceHolder creates one shared instance once, when that holder class is
 * first initialized.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ProductReviewListPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ProductReviewListPageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ProductReviewListPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductReviewListPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
