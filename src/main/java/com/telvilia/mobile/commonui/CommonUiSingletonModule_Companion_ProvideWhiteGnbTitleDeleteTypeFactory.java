/*
 * Dagger factory for the TitleBarBuilder.Factory that
 * CommonUiSingletonModule.Companion.provideWhiteGnbTitleDeleteType() returns. get() forwards to
 * the static provide method, and no result is cached here, so every call reaches the module again.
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
public final class CommonUiSingletonModule_Companion_ProvideWhiteGnbTitleDeleteTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideWhiteGnbTitleDeleteType();
  }

  public static TitleBarBuilder.Factory provideWhiteGnbTitleDeleteType() {
    return (TitleBarBuilder.Factory) Preconditions.d(CommonUiSingletonModule.Companion.provideWhiteGnbTitleDeleteType());
  }

  /**
   * Holder-class idiom: the JVM builds INSTANCE only once, the first time this nested class is
   * initialized.
   */
  private static final class InstanceHolder {
    static final CommonUiSingletonModule_Companion_ProvideWhiteGnbTitleDeleteTypeFactory INSTANCE = new CommonUiSingletonModule_Companion_ProvideWhiteGnbTitleDeleteTypeFactory();
  }
}
