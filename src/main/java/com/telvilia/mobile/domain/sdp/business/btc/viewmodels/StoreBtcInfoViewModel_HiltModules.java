/*
 * Groups the two Hilt modules tied to StoreBtcInfoViewModel. KeyModule, installed in the
 * activity-retained component, registers the view model's key. BindsModule, installed in the
 * ViewModel component, is empty here.
 */
package com.telvilia.mobile.domain.sdp.business.btc.viewmodels;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = StoreBtcInfoViewModel.class
)
public final class StoreBtcInfoViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }
}
