/*
 * Hilt module pair for ProductReviewNotificationDetailViewModel: BindsModule is installed in
 * ViewModelComponent, where view models are built, and KeyModule in ActivityRetainedComponent,
 * where its constant true marks this view model's key.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ProductReviewNotificationDetailViewModel.class
)
public final class ProductReviewNotificationDetailViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
