/*
 * Holds two Dagger modules for ThemeCategoryMenuViewModel: KeyModule, installed in the
 * activity-retained component, and an empty BindsModule, installed in the view model component.
 */
package com.telvilia.mobile.domain.category.presentation.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ThemeCategoryMenuViewModel.class
)
public final class ThemeCategoryMenuViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Returns a constant true; nothing in this module varies it.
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
