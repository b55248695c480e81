/*
 * Declares two Hilt modules for SearchAutoCompleteViewModel. One is an empty module installed in
 * the ViewModel component. The other is installed in the activity-retained component, and its
 * provide() always returns true, which marks the ViewModel's key as present.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = SearchAutoCompleteViewModel.class)
public final class SearchAutoCompleteViewModel_HiltModules {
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
