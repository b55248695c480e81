/*
 * Registers AutoEasyLoginViewModelV2 with Hilt's view-model map. BindsModule, in
 * ViewModelComponent, binds the view model as a ViewModel under @HiltViewModelMap. KeyModule, in
 * ActivityRetainedComponent, puts true into the key set. Both entries use the same @LazyClassKey,
 * which is stored as a class-name string in the LazyMapKey holders.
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
    topLevelClass = AutoEasyLoginViewModelV2.class
)
public final class AutoEasyLoginViewModelV2_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Abstract with no body: Dagger supplies the view model and upcasts it to ViewModel for the
     * map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AutoEasyLoginViewModelV2.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AutoEasyLoginViewModelV2 vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The constant true carries no data of its own; the entry's class key is all it adds.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AutoEasyLoginViewModelV2.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
