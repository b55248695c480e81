/*
 * Groups two injection modules for NotificationCenterViewModel: an empty binding module installed
 * in the view-model component, and a key module installed in the activity-retained component.
 */
package com.telvilia.mobile.domain.notification.viewmodels;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = NotificationCenterViewModel.class
)
public final class NotificationCenterViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Returns true on every call. The key factory in this package forwards to this method.
     */
    public static boolean provide() {
      return true;
    }
  }
}
