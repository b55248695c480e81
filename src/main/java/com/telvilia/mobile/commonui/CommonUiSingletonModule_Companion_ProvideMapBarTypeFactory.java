/*
 * Wraps CommonUiSingletonModule.Companion.provideMapBarType as a Dagger Factory for
 * TitleBarBuilder.Factory, reachable through get() or statically.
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
public final class CommonUiSingletonModule_Companion_ProvideMapBarTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideMapBarType();
  }

  /**
   * Each call returns whatever the companion produces at that moment; nothing is stored in this
   * class.
   */
  public static TitleBarBuilder.Factory provideMapBarType() {
    return Preconditions.d(CommonUiSingletonModule.Companion.provideMapBarType());
  }

  private static final class InstanceHolder {
    static final CommonUiSingletonModule_Companion_ProvideMapBarTypeFactory INSTANCE = new CommonUiSingletonModule_Companion_ProvideMapBarTypeFactory();
  }
}
