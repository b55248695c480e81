/*
 * Provides the Boolean entry for StoreBtcInfoViewModel in Hilt's view-model key set, qualified by
 * HiltViewModelMap.KeySet. Both get and the static provide delegate to KeyModule.provide, which
 * always returns true.
 */
package com.telvilia.mobile.domain.sdp.business.btc.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class StoreBtcInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return StoreBtcInfoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * A single shared instance, created when the holder class is first loaded.
     */
    static final StoreBtcInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoreBtcInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
