/*
 * Hilt modules for the horizontal filter bottom sheet view model, installed in the
 * activity-retained and view model components.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.horizontalfilter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = HorizontalFilterBottomSheetViewModel.class
)
public final class HorizontalFilterBottomSheetViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always true; this is the value Hilt pairs with this view model's key in its key set.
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
