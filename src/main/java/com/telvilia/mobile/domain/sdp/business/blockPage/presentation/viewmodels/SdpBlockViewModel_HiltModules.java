/*
 * Module pair for SdpBlockViewModel: BindsModule, installed in the view-model component, declares
 * no bindings, while KeyModule, installed in the activity-retained component, offers provide,
 * which always returns true.
 */
package com.telvilia.mobile.domain.sdp.business.blockPage.presentation.viewmodels;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SdpBlockViewModel.class
)
public final class SdpBlockViewModel_HiltModules {
  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class BindsModule {
  }

  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
