/*
 * Holds the Hilt modules for SellerCollectionListPageViewModel: an empty binds module installed in
 * the view model component, and a key module installed in the activity-retained component.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SellerCollectionListPageViewModel.class
)
public final class SellerCollectionListPageViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true; this constant is the key-set entry for the view model.
     */
    public static boolean provide() {
      return true;
    }
  }
}
