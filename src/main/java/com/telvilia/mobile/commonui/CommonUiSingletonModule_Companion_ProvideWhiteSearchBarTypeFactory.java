/*
 * Dagger factory for the TitleBarBuilder.Factory that
 * CommonUiSingletonModule.Companion.provideWhiteSearchBarType() supplies. get() and the static
 * provide method take the same path into that module call, so the factory holds no state.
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
public final class CommonUiSingletonModule_Companion_ProvideWhiteSearchBarTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideWhiteSearchBarType();
  }

  public static TitleBarBuilder.Factory provideWhiteSearchBarType() {
    return (TitleBarBuilder.Factory) Preconditions.d(CommonUiSingletonModule.Companion.provideWhiteSearchBarType());
  }

  /**
   * Holder-class idiom: INSTANCE is constructed only when this nested class is first initialized,
   * and exactly once.
   */
  private static final class InstanceHolder {
    static final CommonUiSingletonModule_Companion_ProvideWhiteSearchBarTypeFactory INSTANCE = new CommonUiSingletonModule_Companion_ProvideWhiteSearchBarTypeFactory();
  }
}
