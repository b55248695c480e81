/*
 * Hands Dagger the TitleBarBuilder.Factory that CommonUiSingletonModule.Companion returns from
 * provideGrayGnbLogoOnlyType, through get() or through the equivalent static method.
 */
package com.telvilia.mobile.commonui;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unlike the two manager factories, the scope metadata here is empty, and get() asks the companion
 * again on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonUiSingletonModule_Companion_ProvideGrayGnbLogoOnlyTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideGrayGnbLogoOnlyType();
  }

  public static TitleBarBuilder.Factory provideGrayGnbLogoOnlyType() {
    return Preconditions.d(CommonUiSingletonModule.Companion.provideGrayGnbLogoOnlyType());
  }

  private static final class InstanceHolder {
    static final CommonUiSingletonModule_Companion_ProvideGrayGnbLogoOnlyTypeFactory INSTANCE = new CommonUiSingletonModule_Companion_ProvideGrayGnbLogoOnlyTypeFactory();
  }
}
