/*
 * Exposes KeyModule's constant boolean as a Factory<Boolean>. Both get() and the static provide()
 * delegate to OfferListActivityViewModel_HiltModules.KeyModule.provide(), and the qualifier
 * metadata names HiltViewModelMap.KeySet.
 */
package com.telvilia.mobile.domain.sdp.business.offerlist.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfferListActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive boolean from provide() is autoboxed to Boolean to satisfy Factory<Boolean>.
    return provide();
  }

  public static boolean provide() {
    return OfferListActivityViewModel_HiltModules.KeyModule.provide();
  }

  // Initialization-on-demand holder: the JVM creates INSTANCE once, when this nested class is
  // first initialized.
  private static final class InstanceHolder {
    static final OfferListActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OfferListActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
