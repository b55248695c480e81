/*
 * Holds two injection modules for OfferListActivityViewModel: KeyModule, installed in
 * ActivityRetainedComponent, and BindsModule, an empty abstract module installed in
 * ViewModelComponent.
 */
package com.telvilia.mobile.domain.sdp.business.offerlist.presentation.viewmodels;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = OfferListActivityViewModel.class
)
public final class OfferListActivityViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The value is constant; KeyModule_ProvideFactory delegates here and tags the result with the
     * HiltViewModelMap.KeySet qualifier.
     */
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
