/*
 * Dagger factory that supplies the TitleBarBuilder.Factory from
 * CommonUiSingletonModule.Companion.provideWhiteGnbTitleDirectoryType(). get() and the static
 * provide method both lead to that module call, and the factory keeps no fields apart from the
 * holder's single instance.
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
public final class CommonUiSingletonModule_Companion_ProvideWhiteGnbTitleDirectoryTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideWhiteGnbTitleDirectoryType();
  }

  public static TitleBarBuilder.Factory provideWhiteGnbTitleDirectoryType() {
    return (TitleBarBuilder.Factory) Preconditions.d(CommonUiSingletonModule.Companion.provideWhiteGnbTitleDirectoryType());
  }

  /**
   * INSTANCE is constructed lazily, when this nested class is first initialized, and the JVM's
   * class-initialization guarantee makes it a single object.
   */
  private static final class InstanceHolder {
    static final CommonUiSingletonModule_Companion_ProvideWhiteGnbTitleDirectoryTypeFactory INSTANCE = new CommonUiSingletonModule_Companion_ProvideWhiteGnbTitleDirectoryTypeFactory();
  }
}
