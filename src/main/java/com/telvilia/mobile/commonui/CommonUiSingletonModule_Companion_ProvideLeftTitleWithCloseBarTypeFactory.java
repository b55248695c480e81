/*
 * Returns the TitleBarBuilder.Factory built by
 * CommonUiSingletonModule.Companion.provideLeftTitleWithCloseBarType, for Dagger through get() or
 * for direct callers through the static method of the same name.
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
public final class CommonUiSingletonModule_Companion_ProvideLeftTitleWithCloseBarTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideLeftTitleWithCloseBarType();
  }

  public static TitleBarBuilder.Factory provideLeftTitleWithCloseBarType() {
    return Preconditions.d(CommonUiSingletonModule.Companion.provideLeftTitleWithCloseBarType());
  }

  /**
   * The holder's static field is set when the nested class is first initialized, so the shared
   * factory object is created lazily and once per class loader.
   */
  private static final class InstanceHolder {
    static final CommonUiSingletonModule_Companion_ProvideLeftTitleWithCloseBarTypeFactory INSTANCE = new CommonUiSingletonModule_Companion_ProvideLeftTitleWithCloseBarTypeFactory();
  }
}
