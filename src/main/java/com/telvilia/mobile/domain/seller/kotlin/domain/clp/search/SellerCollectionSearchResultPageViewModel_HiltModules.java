/*
 * Holds the Hilt modules for the search result view model. BindsModule is installed in
 * ViewModelComponent and declares nothing here. KeyModule is installed in
 * ActivityRetainedComponent and supplies a constant flag.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SellerCollectionSearchResultPageViewModel.class
)
public final class SellerCollectionSearchResultPageViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Returns true every time and reads no state or input.
     */
    public static boolean provide() {
      return true;
    }
  }
}
