/*
 * Provides the key module's boolean to Dagger under Hilt's view-model key-set qualifier; get boxes
 * the value that provideIsEnabled returns.
 */
package com.telvilia.mobile.domain.loyalty.webview.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata({
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
})
@ScopeMetadata
@DaggerGenerated
public final class LoyaltyPopupWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideIsEnabled();
  }

  // Delegates to KeyModule.provide, which returns true, so this method always yields true.
  public static boolean provideIsEnabled() {
    return LoyaltyPopupWebViewModel_HiltModules.KeyModule.provide();
  }

  // Holds one shared factory, created once when the holder class is first initialized.
  private static final class InstanceHolder {
    static final LoyaltyPopupWebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoyaltyPopupWebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
