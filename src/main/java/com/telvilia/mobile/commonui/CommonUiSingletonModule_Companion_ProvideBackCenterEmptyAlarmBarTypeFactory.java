/*
 * Dagger factory that supplies the TitleBarBuilder.Factory returned by
 * CommonUiSingletonModule.Companion.provideBackCenterEmptyAlarmBarType. get delegates to the
 * static newInstance, which calls the companion method and passes its result through
 * Preconditions.d.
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
public final class CommonUiSingletonModule_Companion_ProvideBackCenterEmptyAlarmBarTypeFactory implements Factory<TitleBarBuilder.Factory> {
  private static final class InstanceHolder {
    static final CommonUiSingletonModule_Companion_ProvideBackCenterEmptyAlarmBarTypeFactory INSTANCE = new CommonUiSingletonModule_Companion_ProvideBackCenterEmptyAlarmBarTypeFactory();
  }

  /**
   * Nothing is cached here, so each get calls the companion method again, and whether callers
   * share an object depends on what that method returns.
   */
  @Override
  public TitleBarBuilder.Factory get() {
    return newInstance();
  }

  public static TitleBarBuilder.Factory newInstance() {
    return Preconditions.d(CommonUiSingletonModule.Companion.provideBackCenterEmptyAlarmBarType());
  }
}
