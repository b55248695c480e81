/*
 * Supplies the RdsWhiteSearchBarFull TitleBarBuilder.Factory from
 * CommonUiSingletonModule.Companion; get() simply defers to the static provider.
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
public final class CommonUiSingletonModule_Companion_ProvideRdsWhiteSearchBarFullTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideRdsWhiteSearchBarFullType();
  }

  /**
   * Callable without a factory instance; the companion result goes through Preconditions.d before
   * it is returned, on every invocation.
   */
  public static TitleBarBuilder.Factory provideRdsWhiteSearchBarFullType() {
    return Preconditions.d(CommonUiSingletonModule.Companion.provideRdsWhiteSearchBarFullType());
  }

  private static final class InstanceHolder {
    static final CommonUiSingletonModule_Companion_ProvideRdsWhiteSearchBarFullTypeFactory INSTANCE = new CommonUiSingletonModule_Companion_ProvideRdsWhiteSearchBarFullTypeFactory();
  }
}
