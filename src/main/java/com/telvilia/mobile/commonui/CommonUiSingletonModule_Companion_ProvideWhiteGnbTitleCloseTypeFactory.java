/*
 * Dagger factory for the TitleBarBuilder.Factory binding built by
 * CommonUiSingletonModule.Companion.provideWhiteGnbTitleCloseType(). get() and the static provide
 * method share one path into that module call, and the factory keeps no state.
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
public final class CommonUiSingletonModule_Companion_ProvideWhiteGnbTitleCloseTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideWhiteGnbTitleCloseType();
  }

  public static TitleBarBuilder.Factory provideWhiteGnbTitleCloseType() {
    return (TitleBarBuilder.Factory) Preconditions.d(CommonUiSingletonModule.Companion.provideWhiteGnbTitleCloseType());
  }

  /**
   * Holder-class idiom: the single INSTANCE is constructed only when this nested class is first
   * initialized by the JVM.
   */
  private static final class InstanceHolder {
    static final CommonUiSingletonModule_Companion_ProvideWhiteGnbTitleCloseTypeFactory INSTANCE = new CommonUiSingletonModule_Companion_ProvideWhiteGnbTitleCloseTypeFactory();
  }
}
