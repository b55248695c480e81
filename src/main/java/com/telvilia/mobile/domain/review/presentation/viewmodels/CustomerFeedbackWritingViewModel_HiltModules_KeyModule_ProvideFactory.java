/*
 * Supplies the constant true under Hilt's view-model key-set qualifier for the customer feedback
 * writing view model, so Hilt lists that view model among those it can create. get() only boxes
 * the result of the static provide(), which defers to KeyModule.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CustomerFeedbackWritingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return CustomerFeedbackWritingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CustomerFeedbackWritingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomerFeedbackWritingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
