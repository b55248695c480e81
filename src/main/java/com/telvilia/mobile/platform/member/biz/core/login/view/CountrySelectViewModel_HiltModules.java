/*
 * Two Dagger modules that register CountrySelectViewModel with Hilt's view-model lookup.
 * BindsModule, in the ViewModelComponent, puts the view model into the class-keyed map of view
 * models. KeyModule, in the activity-retained component, adds a marker entry under the same class
 * key to the key set.
 */
package com.telvilia.mobile.platform.member.biz.core.login.view;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = CountrySelectViewModel.class
)
public final class CountrySelectViewModel_HiltModules {

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(CountrySelectViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CountrySelectViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(CountrySelectViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a marker; what matters is that the key is present.
      return true;
    }
  }
}
