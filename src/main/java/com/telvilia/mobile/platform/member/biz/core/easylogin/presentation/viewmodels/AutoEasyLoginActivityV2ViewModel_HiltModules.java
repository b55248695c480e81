/*
 * Holds two nested Dagger modules for AutoEasyLoginActivityV2ViewModel: an empty one installed in
 * ViewModelComponent and one installed in ActivityRetainedComponent.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AutoEasyLoginActivityV2ViewModel.class
)
public final class AutoEasyLoginActivityV2ViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true; the matching KeyModule ProvideFactory forwards its provide() to this
     * method.
     */
    public static boolean provide() {
      return true;
    }
  }
}
