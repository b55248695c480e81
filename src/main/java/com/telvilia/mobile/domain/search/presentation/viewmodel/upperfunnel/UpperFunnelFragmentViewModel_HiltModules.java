/*
 * Holds two nested modules tied to `UpperFunnelFragmentViewModel`. `BindsModule` is installed in
 * `ViewModelComponent` and declares nothing, while `KeyModule` is installed in
 * `ActivityRetainedComponent` and supplies one boolean.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.upperfunnel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = UpperFunnelFragmentViewModel.class
)
public final class UpperFunnelFragmentViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Takes no input and always returns `true`.
     */
    public static boolean provide() {
      return true;
    }
  }
}
