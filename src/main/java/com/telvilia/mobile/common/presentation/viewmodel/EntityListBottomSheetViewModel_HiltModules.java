/*
 * Groups the two Hilt modules that register EntityListBottomSheetViewModel: an empty BindsModule
 * installed in ViewModelComponent and a KeyModule installed in ActivityRetainedComponent.
 */
package com.telvilia.mobile.common.presentation.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = EntityListBottomSheetViewModel.class
)
public final class EntityListBottomSheetViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always returns the constant true.
     */
    public static boolean provide() {
      return true;
    }
  }
}
