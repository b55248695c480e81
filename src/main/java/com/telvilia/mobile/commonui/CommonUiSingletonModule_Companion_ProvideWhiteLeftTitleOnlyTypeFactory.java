/*
 * Dagger factory that returns the TitleBarBuilder.Factory built by
 * CommonUiSingletonModule.Companion.provideWhiteLeftTitleOnlyType(). get() forwards to the static
 * provide method, which makes the module call again each time, since the factory stores no result.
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
public final class CommonUiSingletonModule_Companion_ProvideWhiteLeftTitleOnlyTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideWhiteLeftTitleOnlyType();
  }

  public static TitleBarBuilder.Factory provideWhiteLeftTitleOnlyType() {
    return (TitleBarBuilder.Factory) Preconditions.d(CommonUiSingletonModule.Companion.provideWhiteLeftTitleOnlyType());
  }

  /**
   * INSTANCE is created once and lazily, on the JVM's first initialization of this nested holder
   * class.
   */
  private static final class InstanceHolder {
    static final CommonUiSingletonModule_Companion_ProvideWhiteLeftTitleOnlyTypeFactory INSTANCE = new CommonUiSingletonModule_Companion_ProvideWhiteLeftTitleOnlyTypeFactory();
  }
}
