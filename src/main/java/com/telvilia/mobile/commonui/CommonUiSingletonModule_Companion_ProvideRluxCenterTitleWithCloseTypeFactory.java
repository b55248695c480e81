/*
 * Wraps provideRluxCenterTitleWithCloseType on CommonUiSingletonModule.Companion so Dagger can
 * obtain that TitleBarBuilder.Factory through get() or the static method.
 */
package com.telvilia.mobile.commonui;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata: this binding carries no scope annotation, and get() repeats the companion
 * call each time it is invoked.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonUiSingletonModule_Companion_ProvideRluxCenterTitleWithCloseTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideRluxCenterTitleWithCloseType();
  }

  public static TitleBarBuilder.Factory provideRluxCenterTitleWithCloseType() {
    return Preconditions.d(CommonUiSingletonModule.Companion.provideRluxCenterTitleWithCloseType());
  }

  private static final class InstanceHolder {
    static final CommonUiSingletonModule_Companion_ProvideRluxCenterTitleWithCloseTypeFactory INSTANCE = new CommonUiSingletonModule_Companion_ProvideRluxCenterTitleWithCloseTypeFactory();
  }
}
