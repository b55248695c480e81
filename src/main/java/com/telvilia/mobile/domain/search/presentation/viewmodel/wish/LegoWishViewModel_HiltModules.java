/*
 * Pairs an empty `BindsModule` in `ViewModelComponent` with a `KeyModule` in
 * `ActivityRetainedComponent`, both tied to `LegoWishViewModel`.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.wish;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = LegoWishViewModel.class
)
public final class LegoWishViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Has no parameters and always returns the constant `true`.
     */
    public static boolean provide() {
      return true;
    }
  }
}
