/*
 * Declares the Hilt modules for WowCompleteLoadingPageViewModel. KeyModule is installed in the
 * activity-retained component and supplies a constant true flag. BindsModule is installed in the
 * ViewModel component and holds no bindings.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = WowCompleteLoadingPageViewModel.class
)
public final class WowCompleteLoadingPageViewModel_HiltModules {
  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class KeyModule {
    public static boolean keySetFlag() {
      return true;
    }
  }

  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class BindsModule {
  }
}
