/*
 * Hilt module pair for SearchFilterViewModel: KeyModule, installed in ActivityRetainedComponent,
 * supplies a constant true, and BindsModule, installed in ViewModelComponent, declares no
 * bindings.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.filter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SearchFilterViewModel.class
)
public final class SearchFilterViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true and reads no state.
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
