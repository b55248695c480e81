/*
 * Declares two Hilt modules for ReviewerRankViewModel. The first is an empty ViewModelComponent
 * module with no bindings. The second is an ActivityRetainedComponent module whose provide method
 * returns a constant true.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ReviewerRankViewModel.class
)
public final class ReviewerRankViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
