/*
 * Provides the RluxCenterTitleWithDelete TitleBarBuilder.Factory by delegating to the module
 * companion; get() calls the static method, which does the actual forwarding.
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
public final class CommonUiSingletonModule_Companion_ProvideRluxCenterTitleWithDeleteTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideRluxCenterTitleWithDeleteType();
  }

  /**
   * Kept static so the companion can be reached without any factory object; the value returned is
   * whatever the companion returns after Preconditions.d.
   */
  public static TitleBarBuilder.Factory provideRluxCenterTitleWithDeleteType() {
    return Preconditions.d(CommonUiSingletonModule.Companion.provideRluxCenterTitleWithDeleteType());
  }

  private static final class InstanceHolder {
    static final CommonUiSingletonModule_Companion_ProvideRluxCenterTitleWithDeleteTypeFactory INSTANCE = new CommonUiSingletonModule_Companion_ProvideRluxCenterTitleWithDeleteTypeFactory();
  }
}
