/*
 * Dagger factory for the TitleBarBuilder.Factory produced by
 * CommonUiSingletonModule.Companion.provideWhiteGnbTitleOnlyType(). get() delegates to the static
 * method, so both entry points share that module call and nothing is cached.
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
public final class CommonUiSingletonModule_Companion_ProvideWhiteGnbTitleOnlyTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideWhiteGnbTitleOnlyType();
  }

  public static TitleBarBuilder.Factory provideWhiteGnbTitleOnlyType() {
    return (TitleBarBuilder.Factory) Preconditions.d(CommonUiSingletonModule.Companion.provideWhiteGnbTitleOnlyType());
  }

  /**
   * Holder-class idiom: the one INSTANCE is created the first time the JVM initializes this nested
   * class.
   */
  private static final class InstanceHolder {
    static final CommonUiSingletonModule_Companion_ProvideWhiteGnbTitleOnlyTypeFactory INSTANCE = new CommonUiSingletonModule_Companion_ProvideWhiteGnbTitleOnlyTypeFactory();
  }
}
