/*
 * Provides the TitleBarBuilder.Factory returned by provideRLUXSearchHomeCartType on the module
 * companion, exposed to Dagger through get() and to direct callers statically.
 */
package com.telvilia.mobile.commonui;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope metadata records no scope for this binding, matching get(), which calls the
 * companion afresh each time.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonUiSingletonModule_Companion_ProvideRLUXSearchHomeCartTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideRLUXSearchHomeCartType();
  }

  public static TitleBarBuilder.Factory provideRLUXSearchHomeCartType() {
    return Preconditions.d(CommonUiSingletonModule.Companion.provideRLUXSearchHomeCartType());
  }

  private static final class InstanceHolder {
    static final CommonUiSingletonModule_Companion_ProvideRLUXSearchHomeCartTypeFactory INSTANCE = new CommonUiSingletonModule_Companion_ProvideRLUXSearchHomeCartTypeFactory();
  }
}
