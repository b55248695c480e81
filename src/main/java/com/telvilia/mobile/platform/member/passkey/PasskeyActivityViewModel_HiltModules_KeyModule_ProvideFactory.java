/*
 * Factory for the Boolean qualified as a Hilt view-model key-set entry. get boxes the result of
 * provideInstance, which delegates to KeyModule.provide and therefore always yields true.
 */
package com.telvilia.mobile.platform.member.passkey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PasskeyActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideInstance();
  }

  /**
   * Static entry point that gives the same value without needing a factory instance.
   */
  public static boolean provideInstance() {
    return PasskeyActivityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PasskeyActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PasskeyActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
