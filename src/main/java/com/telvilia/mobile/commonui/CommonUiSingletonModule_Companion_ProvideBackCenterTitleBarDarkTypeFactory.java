/*
 * Dagger factory that supplies the TitleBarBuilder.Factory returned by
 * CommonUiSingletonModule.Companion.provideBackCenterTitleBarDarkType. get delegates to the static
 * newInstance, which calls the companion method and passes its result through Preconditions.d.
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
public final class CommonUiSingletonModule_Companion_ProvideBackCenterTitleBarDarkTypeFactory implements Factory<TitleBarBuilder.Factory> {
  private static final class InstanceHolder {
    static final CommonUiSingletonModule_Companion_ProvideBackCenterTitleBarDarkTypeFactory INSTANCE = new CommonUiSingletonModule_Companion_ProvideBackCenterTitleBarDarkTypeFactory();
  }

  @Override
  public TitleBarBuilder.Factory get() {
    return newInstance();
  }

  public static TitleBarBuilder.Factory newInstance() {
    return Preconditions.d(CommonUiSingletonModule.Companion.provideBackCenterTitleBarDarkType());
  }
}
