/*
 * Hilt modules for CollapsibleBottomSheetViewModel. KeyModule, installed in the activity-retained
 * component, supplies a key-set flag. BindsModule, installed in the view model component, declares
 * no bindings.
 */
package com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CollapsibleBottomSheetViewModel.class
)
public final class CollapsibleBottomSheetViewModel_HiltModules {
  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {
    /**
     * Returns the constant true on every call.
     */
    public static boolean provideKeySet() {
      return true;
    }
  }

  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
  }
}
