/*
 * Declares the Hilt modules linked to QuickViewActivityViewModel. KeyModule is installed in the
 * activity-retained component and supplies a constant flag, while BindsModule is installed in the
 * ViewModel component and declares no bindings.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = QuickViewActivityViewModel.class
)
public final class QuickViewActivityViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Returns true unconditionally, with no inputs or state.
     */
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
