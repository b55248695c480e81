/*
 * Dagger factory for the TitleBarBuilder.Factory binding that
 * CommonUiSingletonModule.Companion.provideWhiteGnbTitleAlarmType() returns. Both get() and the
 * static provide method end in that module call, so the factory holds no state of its own.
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
public final class CommonUiSingletonModule_Companion_ProvideWhiteGnbTitleAlarmTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideWhiteGnbTitleAlarmType();
  }

  public static TitleBarBuilder.Factory provideWhiteGnbTitleAlarmType() {
    return (TitleBarBuilder.Factory) Preconditions.d(CommonUiSingletonModule.Companion.provideWhiteGnbTitleAlarmType());
  }

  /**
   * Holder-class idiom: INSTANCE is created once, when the JVM first initializes this nested class
   * rather than when the outer factory loads.
   */
  private static final class InstanceHolder {
    static final CommonUiSingletonModule_Companion_ProvideWhiteGnbTitleAlarmTypeFactory INSTANCE = new CommonUiSingletonModule_Companion_ProvideWhiteGnbTitleAlarmTypeFactory();
  }
}
