/*
 * Provides the constant true under the Hilt view model key-set qualifier, which marks
 * SplashViewModel as a view model Hilt may create; get() boxes the result of provide(), which
 * defers to the key module.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SplashViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return SplashViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds the single stateless instance, created once by the JVM when this holder class is first
   * initialized.
   */
  private static final class InstanceHolder {
    static final SplashViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplashViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
