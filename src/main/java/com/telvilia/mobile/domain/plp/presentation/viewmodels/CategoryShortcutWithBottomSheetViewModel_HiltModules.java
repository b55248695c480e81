/*
 * Holds the Hilt modules for the view model: an empty binds module installed in the view model
 * component, and a key module installed in the activity-retained component.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CategoryShortcutWithBottomSheetViewModel.class
)
public final class CategoryShortcutWithBottomSheetViewModel_HiltModules {

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {

    /**
     * Always returns true; the key factory returns this value, boxed.
     */
    public static boolean provide() {
      return true;
    }
  }
}
