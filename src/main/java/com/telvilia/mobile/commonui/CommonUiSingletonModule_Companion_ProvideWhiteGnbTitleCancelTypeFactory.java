/*
 * Dagger factory that supplies the TitleBarBuilder.Factory made by
 * CommonUiSingletonModule.Companion.provideWhiteGnbTitleCancelType(). get() forwards to the static
 * method, which makes that module call each time it runs, so each get() call makes it again.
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
public final class CommonUiSingletonModule_Companion_ProvideWhiteGnbTitleCancelTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideWhiteGnbTitleCancelType();
  }

  public static TitleBarBuilder.Factory provideWhiteGnbTitleCancelType() {
    return (TitleBarBuilder.Factory) Preconditions.d(CommonUiSingletonModule.Companion.provideWhiteGnbTitleCancelType());
  }

  /**
   * INSTANCE is built lazily, the first time the JVM initializes this nested holder class, and
   * only once after that.
   */
  private static final class InstanceHolder {
    static final CommonUiSingletonModule_Companion_ProvideWhiteGnbTitleCancelTypeFactory INSTANCE = new CommonUiSingletonModule_Companion_ProvideWhiteGnbTitleCancelTypeFactory();
  }
}
