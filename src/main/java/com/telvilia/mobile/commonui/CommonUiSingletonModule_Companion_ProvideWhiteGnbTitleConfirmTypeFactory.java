/*
 * Dagger factory that yields the TitleBarBuilder.Factory from
 * CommonUiSingletonModule.Companion.provideWhiteGnbTitleConfirmType(). get() delegates to the
 * static method, so both entry points produce the value through the same module call.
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
public final class CommonUiSingletonModule_Companion_ProvideWhiteGnbTitleConfirmTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideWhiteGnbTitleConfirmType();
  }

  public static TitleBarBuilder.Factory provideWhiteGnbTitleConfirmType() {
    return (TitleBarBuilder.Factory) Preconditions.d(CommonUiSingletonModule.Companion.provideWhiteGnbTitleConfirmType());
  }

  /**
   * INSTANCE is created once, on first initialization of this nested holder class, which keeps
   * construction lazy without explicit locking.
   */
  private static final class InstanceHolder {
    static final CommonUiSingletonModule_Companion_ProvideWhiteGnbTitleConfirmTypeFactory INSTANCE = new CommonUiSingletonModule_Companion_ProvideWhiteGnbTitleConfirmTypeFactory();
  }
}
