/*
 * Supplies the boolean key-set entry for WrittenReviewViewModel by delegating to the key module,
 * so the factory and the module report the same value.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class WrittenReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is autoboxed to satisfy Factory<Boolean>.
    return provide();
  }

  public static boolean provide() {
    return WrittenReviewViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built through class initialization the first time InstanceHolder is accessed.
     */
    static final WrittenReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WrittenReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
