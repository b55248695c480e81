/*
 * Registers ReviewSimplePlayerViewModel with Hilt through two modules. KeyModule, in the
 * activity-retained component, supplies the true value that the key factory exposes. BindsModule,
 * in the view-model component, declares no bindings.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ReviewSimplePlayerViewModel.class
)
public final class ReviewSimplePlayerViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
