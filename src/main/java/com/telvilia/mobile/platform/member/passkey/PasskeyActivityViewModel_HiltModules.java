/*
 * Hilt modules tied to PasskeyActivityViewModel. BindsModule is installed in the view-model
 * component and declares nothing here. KeyModule is installed in the activity-retained component
 * and has a provide method that always returns true.
 */
package com.telvilia.mobile.platform.member.passkey;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PasskeyActivityViewModel.class
)
public final class PasskeyActivityViewModel_HiltModules {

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
