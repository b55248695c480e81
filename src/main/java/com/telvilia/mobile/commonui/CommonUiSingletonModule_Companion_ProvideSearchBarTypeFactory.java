/*
 * Turns provideSearchBarType on CommonUiSingletonModule.Companion into a Dagger Factory of
 * TitleBarBuilder.Factory, via get() or the static method.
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
public final class CommonUiSingletonModule_Companion_ProvideSearchBarTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideSearchBarType();
  }

  public static TitleBarBuilder.Factory provideSearchBarType() {
    return Preconditions.d(CommonUiSingletonModule.Companion.provideSearchBarType());
  }

  /**
   * One shared factory object is held here and built on first access to the holder class.
   */
  private static final class InstanceHolder {
    static final CommonUiSingletonModule_Companion_ProvideSearchBarTypeFactory INSTANCE = new CommonUiSingletonModule_Companion_ProvideSearchBarTypeFactory();
  }
}
