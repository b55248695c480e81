/*
 * Registers CaptionImagePagerViewModel through two modules. KeyModule, in the activity-retained
 * component, supplies a constant boolean. BindsModule, in the view-model component, is empty.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CaptionImagePagerViewModel.class
)
public final class CaptionImagePagerViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      // The value is constant, so every caller gets true.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
