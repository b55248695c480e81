/*
 * Delivers the TitleBarBuilder.Factory for the RluxBackButtonCenterTitleWithClose type by
 * forwarding to the module companion, from Dagger's get() or from the matching static method.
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
public final class CommonUiSingletonModule_Companion_ProvideRluxBackButtonCenterTitleWithCloseTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideRluxBackButtonCenterTitleWithCloseType();
  }

  /**
   * No state is involved: each call asks CommonUiSingletonModule.Companion for a bar factory and
   * passes the answer through Preconditions.d.
   */
  public static TitleBarBuilder.Factory provideRluxBackButtonCenterTitleWithCloseType() {
    return Preconditions.d(CommonUiSingletonModule.Companion.provideRluxBackButtonCenterTitleWithCloseType());
  }

  private static final class InstanceHolder {
    static final CommonUiSingletonModule_Companion_ProvideRluxBackButtonCenterTitleWithCloseTypeFactory INSTANCE = new CommonUiSingletonModule_Companion_ProvideRluxBackButtonCenterTitleWithCloseTypeFactory();
  }
}
