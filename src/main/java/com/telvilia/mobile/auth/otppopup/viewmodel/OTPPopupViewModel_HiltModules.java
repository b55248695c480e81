/*
 * Hilt modules that register OTPPopupViewModel. KeyModule, in the activity-retained component,
 * adds the view model's key. BindsModule, in the view model component, declares no methods of its
 * own.
 */
package com.telvilia.mobile.auth.otppopup.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = OTPPopupViewModel.class
)
public final class OTPPopupViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true. The value only marks this view model's presence in Hilt's key set.
     */
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
