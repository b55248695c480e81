/*
 * Hilt modules that register SellerReviewDetailViewModel: an empty binding module for
 * ViewModelComponent, and a key module for ActivityRetainedComponent.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SellerReviewDetailViewModel.class
)
public final class SellerReviewDetailViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Takes no input and returns the constant true, so every call yields the same value.
     */
    public static boolean provide() {
      return true;
    }
  }
}
