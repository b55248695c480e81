/*
 * Hilt module pair for ProductReviewListPageViewModel: BindsModule is installed in
 * ViewModelComponent, where view models are created, and KeyModule in ActivityRetainedComponent,
 * where its constant true marks this view model's key.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ProductReviewListPageViewModel.class
)
public final class ProductReviewListPageViewModel_HiltModules {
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
