/*
 * Groups the two Hilt modules tied to CommonListBottomSheetViewModel: KeyModule, installed in the
 * activity-retained component, supplies a constant key-set marker, and BindsModule is installed in
 * the view model component.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CommonListBottomSheetViewModel.class
)
public final class CommonListBottomSheetViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
