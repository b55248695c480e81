package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Pairs an empty view model module with a key module for the base auto-login view model.
 */
@OriginatingElement(
    topLevelClass = AutoEasyLoginViewModel.class
)
public final class AutoEasyLoginViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Activity-retained module whose provide() always returns true, which registers this view model
   * in the key set.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
