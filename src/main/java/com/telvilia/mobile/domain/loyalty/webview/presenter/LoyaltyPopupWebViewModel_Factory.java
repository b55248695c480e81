/*
 * Supplies the popup web view model to Dagger; get and newInstance both build a new model with its
 * no-argument constructor on every call.
 */
package com.telvilia.mobile.domain.loyalty.webview.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoyaltyPopupWebViewModel_Factory implements Factory<LoyaltyPopupWebViewModel> {
  @Override
  public LoyaltyPopupWebViewModel get() {
    return newInstance();
  }

  public static LoyaltyPopupWebViewModel newInstance() {
    return new LoyaltyPopupWebViewModel();
  }

  /**
   * Holds one shared factory, created when the holder class is first initialized.
   */
  private static final class InstanceHolder {
    static final LoyaltyPopupWebViewModel_Factory INSTANCE = new LoyaltyPopupWebViewModel_Factory();
  }
}
