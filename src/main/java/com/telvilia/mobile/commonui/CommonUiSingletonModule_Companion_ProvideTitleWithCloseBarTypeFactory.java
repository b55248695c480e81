/*
 * Supplies the TitleWithCloseBar TitleBarBuilder.Factory from the module companion, with get()
 * delegating to a static provider that does the companion call.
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
public final class CommonUiSingletonModule_Companion_ProvideTitleWithCloseBarTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideTitleWithCloseBarType();
  }

  /**
   * A fresh companion call happens on each invocation; the result passes through Preconditions.d
   * and is returned unchanged otherwise.
   */
  public static TitleBarBuilder.Factory provideTitleWithCloseBarType() {
    return Preconditions.d(CommonUiSingletonModule.Companion.provideTitleWithCloseBarType());
  }

  private static final class InstanceHolder {
    static final CommonUiSingletonModule_Companion_ProvideTitleWithCloseBarTypeFactory INSTANCE = new CommonUiSingletonModule_Companion_ProvideTitleWithCloseBarTypeFactory();
  }
}
