/*
 * Declares two module holders for RluxHomeViewModel: an empty binds module in the view-model
 * component and a key module in the activity-retained component.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = RluxHomeViewModel.class
)
public final class RluxHomeViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Returns the fixed true contributed for this view model's key.
     */
    public static boolean provide() {
      return true;
    }
  }
}
