/*
 * Routes requests for the PremiumGnbBackTitle TitleBarBuilder.Factory to
 * CommonUiSingletonModule.Companion; get() and the static method share one code path.
 */
package com.telvilia.mobile.commonui;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonUiSingletonModule_Companion_ProvidePremiumGnbBackTitleTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return providePremiumGnbBackTitleType();
  }

  /**
   * The companion's return value goes through Preconditions.d before reaching the caller, and a
   * new companion call is made every time this runs.
   */
  public static TitleBarBuilder.Factory providePremiumGnbBackTitleType() {
    return Preconditions.d(CommonUiSingletonModule.Companion.providePremiumGnbBackTitleType());
  }

  private static final class InstanceHolder {
    static final CommonUiSingletonModule_Companion_ProvidePremiumGnbBackTitleTypeFactory INSTANCE = new CommonUiSingletonModule_Companion_ProvidePremiumGnbBackTitleTypeFactory();
  }
}
