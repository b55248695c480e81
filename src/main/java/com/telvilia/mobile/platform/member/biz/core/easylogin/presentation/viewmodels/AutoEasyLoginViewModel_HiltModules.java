/*
 * Registers AutoEasyLoginViewModel with Hilt's view-model map. BindsModule, installed in
 * ViewModelComponent, binds the view model as a ViewModel under @HiltViewModelMap. KeyModule,
 * installed in ActivityRetainedComponent, adds true to the key set. Both use the same
 * @LazyClassKey, held as a string in the LazyMapKey classes.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels;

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
    topLevelClass = AutoEasyLoginViewModel.class
)
public final class AutoEasyLoginViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(AutoEasyLoginViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AutoEasyLoginViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The value is a constant true, so the entry adds nothing but its class key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AutoEasyLoginViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
