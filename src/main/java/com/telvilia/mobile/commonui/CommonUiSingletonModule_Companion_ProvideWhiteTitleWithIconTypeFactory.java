/*
 * Dagger factory that supplies the TitleBarBuilder.Factory from
 * CommonUiSingletonModule.Companion.provideWhiteTitleWithIconType(). get() delegates to the static
 * method, so both routes produce the value through that module call and no result is stored here.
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
public final class CommonUiSingletonModule_Companion_ProvideWhiteTitleWithIconTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideWhiteTitleWithIconType();
  }

  public static TitleBarBuilder.Factory provideWhiteTitleWithIconType() {
    return (TitleBarBuilder.Factory) Preconditions.d(CommonUiSingletonModule.Companion.provideWhiteTitleWithIconType());
  }

  /**
   * INSTANCE is created lazily, the first time the JVM initializes this nested holder class, and
   * only once.
   */
  private static final class InstanceHolder {
    static final CommonUiSingletonModule_Companion_ProvideWhiteTitleWithIconTypeFactory INSTANCE = new CommonUiSingletonModule_Companion_ProvideWhiteTitleWithIconTypeFactory();
  }
}
