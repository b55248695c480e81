/*
 * Gives Dagger the TitleBarBuilder.Factory produced by
 * provideLeftTitleWithRightTextAndCloseBarType on the module companion, with the result passed
 * through Preconditions.d in the static method that get() calls.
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
public final class CommonUiSingletonModule_Companion_ProvideLeftTitleWithRightTextAndCloseBarTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    // get() only forwards to the static method, so any change to how this bar factory is obtained
    // belongs in that method or in the companion, not here.
    return provideLeftTitleWithRightTextAndCloseBarType();
  }

  public static TitleBarBuilder.Factory provideLeftTitleWithRightTextAndCloseBarType() {
    return Preconditions.d(CommonUiSingletonModule.Companion.provideLeftTitleWithRightTextAndCloseBarType());
  }

  private static final class InstanceHolder {
    static final CommonUiSingletonModule_Companion_ProvideLeftTitleWithRightTextAndCloseBarTypeFactory INSTANCE = new CommonUiSingletonModule_Companion_ProvideLeftTitleWithRightTextAndCloseBarTypeFactory();
  }
}
