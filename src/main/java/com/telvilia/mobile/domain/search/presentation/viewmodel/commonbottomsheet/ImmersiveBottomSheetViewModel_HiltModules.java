/*
 * Declares two Hilt modules for ImmersiveBottomSheetViewModel. One is an empty module in the
 * ViewModel component. The other is in the activity-retained component, and its provide() always
 * returns true, which marks the ViewModel's key as present.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.commonbottomsheet;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = ImmersiveBottomSheetViewModel.class)
public final class ImmersiveBottomSheetViewModel_HiltModules {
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
