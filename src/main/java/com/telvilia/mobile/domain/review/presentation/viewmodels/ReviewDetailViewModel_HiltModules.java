/*
 * Pairs two Hilt modules with ReviewDetailViewModel. KeyModule lives in the activity-retained
 * component and provides the constant true. BindsModule lives in the view-model component and
 * currently declares no bindings.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ReviewDetailViewModel.class
)
public final class ReviewDetailViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Returns true unconditionally; it has no parameters and reads no state.
     */
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
