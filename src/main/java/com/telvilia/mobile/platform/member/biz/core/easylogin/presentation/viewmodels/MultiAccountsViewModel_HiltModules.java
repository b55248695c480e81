/*
 * Hilt modules that register MultiAccountsViewModel. BindsModule puts the instance into the
 * ViewModel map of the view-model component. KeyModule adds a true entry to the key set in the
 * activity-retained component. Both are keyed by the same lazy class key, so the two entries must
 * name the same class.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels;

import androidx.lifecycle.ViewModel;
import dagger.Module;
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
    topLevelClass = MultiAccountsViewModel.class
)
@SuppressWarnings("deprecation")
public final class MultiAccountsViewModel_HiltModules {
  /**
   * Binds the concrete view model as a ViewModel in the Hilt map, keyed by its class name string
   * rather than a loaded Class.
   */
  @Module
  @InstallIn({ViewModelComponent.class})
  @SuppressWarnings("deprecation")
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(MultiAccountsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MultiAccountsViewModel vm);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  @SuppressWarnings("deprecation")
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(MultiAccountsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      // A constant true adds this view model's key to the set unconditionally. The value itself
      // carries no condition.
      return true;
    }
  }
}
