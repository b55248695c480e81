/*
 * Holds Hilt's two modules for the nudge review bottom sheet view model. KeyModule, installed in
 * the activity-retained component, returns true to register it. BindsModule, installed in the
 * view-model component, adds no bindings.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = NudgeReviewBottomSheetViewModel.class
)
public final class NudgeReviewBottomSheetViewModel_HiltModules {
  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }

  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class BindsModule {
  }
}
