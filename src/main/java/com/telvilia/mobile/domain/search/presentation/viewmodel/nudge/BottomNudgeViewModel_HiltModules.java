/*
 * Hilt modules that connect BottomNudgeViewModel to Hilt's view-model handling. BindsModule is
 * installed in ViewModelComponent and declares no bindings here. KeyModule is installed in
 * ActivityRetainedComponent and supplies the constant key entry that registers the class.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.nudge;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = BottomNudgeViewModel.class
)
public final class BottomNudgeViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
