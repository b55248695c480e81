/*
 * Exposes provideRdsWhiteSearchHomeCartType from the module companion as a Dagger Factory of
 * TitleBarBuilder.Factory, with get() and the static method giving the same result.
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
public final class CommonUiSingletonModule_Companion_ProvideRdsWhiteSearchHomeCartTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideRdsWhiteSearchHomeCartType();
  }

  public static TitleBarBuilder.Factory provideRdsWhiteSearchHomeCartType() {
    return Preconditions.d(CommonUiSingletonModule.Companion.provideRdsWhiteSearchHomeCartType());
  }

  /**
   * The nested class delays creating the shared factory object until the holder is first
   * initialized, and that happens at most once per class loader.
   */
  private static final class InstanceHolder {
    static final CommonUiSingletonModule_Companion_ProvideRdsWhiteSearchHomeCartTypeFactory INSTANCE = new CommonUiSingletonModule_Companion_ProvideRdsWhiteSearchHomeCartTypeFactory();
  }
}
