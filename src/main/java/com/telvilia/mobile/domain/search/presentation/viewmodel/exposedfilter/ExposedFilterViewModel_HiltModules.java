/*
 * Holds two modules tied to ExposedFilterViewModel. KeyModule is installed in the
 * activity-retained component and contributes a true flag; BindsModule is installed in the
 * view-model component and declares no bindings here.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.exposedfilter;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ExposedFilterViewModel.class
)
public final class ExposedFilterViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The constant true carries no data; the KeyModule ProvideFactory exposes it under the
     * HiltViewModelMap.KeySet qualifier.
     */
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
