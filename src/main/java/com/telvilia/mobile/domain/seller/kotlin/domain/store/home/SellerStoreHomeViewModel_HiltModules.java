/*
 * Groups two Hilt modules tied to SellerStoreHomeViewModel: an empty binds module installed in the
 * view model component, and a key module installed in the activity-retained component.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SellerStoreHomeViewModel.class
)
public final class SellerStoreHomeViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Constant true, which the key module's provide factory forwards unchanged.
     */
    public static boolean provide() {
      return true;
    }
  }
}
