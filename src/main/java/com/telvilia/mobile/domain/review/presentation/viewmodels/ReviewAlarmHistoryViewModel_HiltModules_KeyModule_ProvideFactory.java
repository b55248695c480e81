/*
 * Dagger factory for the KeySet Boolean of ReviewAlarmHistoryViewModel: get() boxes the true
 * returned by KeyModule.provide(). With no state, one instance suffices, and InstanceHolder
 * creates it once, on the holder's first initialization.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ReviewAlarmHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ReviewAlarmHistoryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ReviewAlarmHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReviewAlarmHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
