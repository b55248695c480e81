/*
 * Dagger factory for the key module's Boolean binding, whose qualifier ties it to Hilt's view
 * model key set.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.horizontalfilter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HorizontalFilterBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive from provide() to satisfy Factory<Boolean>.
    return provide();
  }

  public static boolean provide() {
    return HorizontalFilterBottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The factory is stateless, so one instance is enough; the JVM builds it the first time
     * INSTANCE is read.
     */
    static final HorizontalFilterBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HorizontalFilterBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
