/*
 * Declares the Hilt modules linked to OnboardingViewModel. BindsModule is empty and installed in
 * the ViewModel component. KeyModule is installed in the activity-retained component.
 */
package com.telvilia.mobile.domain.startup.onboarding.ui.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = OnboardingViewModel.class
)
public final class OnboardingViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * KeyModule_ProvideFactory forwards to this method and returns its result as the Boolean key
     * binding.
     */
    public static boolean provide() {
      return true;
    }
  }
}
