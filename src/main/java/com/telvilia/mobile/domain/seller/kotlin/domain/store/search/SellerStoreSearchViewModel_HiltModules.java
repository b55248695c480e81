/*
 * Declares the Hilt modules tied to SellerStoreSearchViewModel: an abstract module installed in
 * the view model component and a key module installed in the activity-retained component.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = SellerStoreSearchViewModel.class)
public final class SellerStoreSearchViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      // Always returns true; KeyModule_ProvideFactory exposes this boolean as its binding.
      return true;
    }
  }
}
