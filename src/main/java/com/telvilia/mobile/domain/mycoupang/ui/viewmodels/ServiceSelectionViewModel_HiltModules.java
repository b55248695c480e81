/*
 * Hilt modules for the service-selection view model: an empty bindings module installed in the
 * view-model component, and a key module installed in the activity-retained component. The key
 * module's provideEnabled always returns true as this view model's key-set value.
 */
package com.telvilia.mobile.domain.mycoupang.ui.viewmodels;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ServiceSelectionViewModel.class
)
public final class ServiceSelectionViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    public static boolean provideEnabled() {
      return true;
    }
  }
}
