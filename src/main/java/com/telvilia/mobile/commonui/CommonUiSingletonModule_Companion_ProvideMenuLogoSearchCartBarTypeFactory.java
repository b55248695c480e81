/*
 * Supplies the TitleBarBuilder.Factory for the MenuLogoSearchCart bar type by delegating to the
 * module companion, both from get() and from the static provider.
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
public final class CommonUiSingletonModule_Companion_ProvideMenuLogoSearchCartBarTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideMenuLogoSearchCartBarType();
  }

  public static TitleBarBuilder.Factory provideMenuLogoSearchCartBarType() {
    return Preconditions.d(CommonUiSingletonModule.Companion.provideMenuLogoSearchCartBarType());
  }

  /**
   * Holds one shared factory object; Java initializes the holder class, and so creates the object,
   * only when the holder is first accessed.
   */
  private static final class InstanceHolder {
    static final CommonUiSingletonModule_Companion_ProvideMenuLogoSearchCartBarTypeFactory INSTANCE = new CommonUiSingletonModule_Companion_ProvideMenuLogoSearchCartBarTypeFactory();
  }
}
