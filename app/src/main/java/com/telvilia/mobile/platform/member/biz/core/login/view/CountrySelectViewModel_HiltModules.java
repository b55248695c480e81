package com.telvilia.mobile.platform.member.biz.core.login.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Binds CountrySelectViewModel into the view model map and key set.
 */
@OriginatingElement(
    topLevelClass = CountrySelectViewModel.class
)
public final class CountrySelectViewModel_HiltModules {

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always true. Only the presence of the key in the set matters, not the value.
     */
    public static boolean provide() {
      return true;
    }
  }
}
