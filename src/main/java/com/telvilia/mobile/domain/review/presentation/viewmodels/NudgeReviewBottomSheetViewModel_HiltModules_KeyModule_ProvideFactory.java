/*
 * Supplies true under Hilt's view-model key-set qualifier for the nudge review bottom sheet view
 * model, marking it as one Hilt can create. get() only boxes the static provide() result, taken
 * from KeyModule.provide().
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NudgeReviewBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return NudgeReviewBottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NudgeReviewBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NudgeReviewBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
