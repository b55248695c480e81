/*
 * Provides the TitleBarBuilder.Factory that CommonUiSingletonModule.Companion returns for the
 * WhiteBackWithCenterLogoBarStyle, to Dagger through get() and to direct callers statically.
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
public final class CommonUiSingletonModule_Companion_ProvideWhiteBackWithCenterLogoBarStyleFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideWhiteBackWithCenterLogoBarStyle();
  }

  /**
   * Each call reaches the companion again and returns its result after Preconditions.d, so this
   * class holds no state.
   */
  public static TitleBarBuilder.Factory provideWhiteBackWithCenterLogoBarStyle() {
    return Preconditions.d(CommonUiSingletonModule.Companion.provideWhiteBackWithCenterLogoBarStyle());
  }

  private static final class InstanceHolder {
    static final CommonUiSingletonModule_Companion_ProvideWhiteBackWithCenterLogoBarStyleFactory INSTANCE = new CommonUiSingletonModule_Companion_ProvideWhiteBackWithCenterLogoBarStyleFactory();
  }
}
