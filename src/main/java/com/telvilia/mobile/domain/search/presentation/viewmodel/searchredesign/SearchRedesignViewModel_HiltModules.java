/*
 * Registers SearchRedesignViewModel with Hilt through two nested modules: an empty one installed
 * in the view model component, and one in the activity-retained component that contributes a
 * key-set marker.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SearchRedesignViewModel.class
)
public final class SearchRedesignViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * This always returns true; the value only marks the view model's presence in the key set.
     */
    public static boolean provide() {
      return true;
    }
  }
}
