/*
 * Exposes the KeyModule marker as a Factory<Boolean> under the HiltViewModelMap.KeySet qualifier,
 * so the view model class joins Hilt's set of view model keys; get() boxes the static provide()
 * result, which delegates to KeyModule.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CommonListBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return CommonListBottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * One shared factory, created the first time the holder class is touched, through the JVM's
     * lazy class initialisation.
     */
    static final CommonListBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommonListBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
