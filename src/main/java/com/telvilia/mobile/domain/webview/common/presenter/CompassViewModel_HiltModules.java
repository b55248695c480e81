/*
 * Hilt module pair for CompassViewModel. KeyModule, installed in the activity-retained component,
 * supplies the constant true used as the view model's key entry. BindsModule, installed in the
 * view model component, declares no bindings.
 */
package com.telvilia.mobile.domain.webview.common.presenter;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CompassViewModel.class
)
public final class CompassViewModel_HiltModules {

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
