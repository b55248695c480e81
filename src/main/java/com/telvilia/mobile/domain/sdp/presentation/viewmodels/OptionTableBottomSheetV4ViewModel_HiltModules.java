/*
 * Declares two Hilt modules for the option table view model: a key module for the
 * activity-retained component and an empty binds module for the view model component.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = OptionTableBottomSheetV4ViewModel.class
)
public final class OptionTableBottomSheetV4ViewModel_HiltModules {
  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    // Returns a constant that the generated provide factory reads.
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }
}
