/*
 * Groups the two modules tied to EasyLoginNudgeViewModel: one installed in ViewModelComponent and
 * one in ActivityRetainedComponent.
 */
package com.telvilia.mobile.commonui.business.easylogin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = EasyLoginNudgeViewModel.class
)
public final class EasyLoginNudgeViewModel_HiltModules {
  /**
   * Empty abstract module that declares no binding methods here.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Returns true on every call; KeyModule_ProvideFactory delegates to this method.
     */
    public static boolean provideKeySetEnabled() {
      return true;
    }
  }
}
