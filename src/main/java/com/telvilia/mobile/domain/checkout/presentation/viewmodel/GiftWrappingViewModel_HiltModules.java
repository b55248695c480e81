/*
 * Declares two Hilt modules tied to GiftWrappingViewModel: an empty abstract BindsModule installed
 * in ViewModelComponent, and KeyModule installed in ActivityRetainedComponent, whose provide()
 * always returns true.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = GiftWrappingViewModel.class
)
public final class GiftWrappingViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
