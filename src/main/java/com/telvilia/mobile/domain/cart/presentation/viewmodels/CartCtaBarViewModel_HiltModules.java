/*
 * Hilt module container for CartCtaBarViewModel. BindsModule is installed in ViewModelComponent
 * and declares no bindings here. KeyModule is installed in ActivityRetainedComponent and supplies
 * the key-set flag.
 */
package com.telvilia.mobile.domain.cart.presentation.viewmodels;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CartCtaBarViewModel.class
)
public final class CartCtaBarViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true; only the presence of this entry in the key set matters, not its value.
     */
    public static boolean provide() {
      return true;
    }
  }
}
