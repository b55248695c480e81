/*
 * Dagger factory that yields the TitleBarBuilder.Factory returned by
 * PlpSingletonModule.Companion.createBackGnbFreshLogoWithBlueButtonTitleBarFactory; it has no
 * providers and no state.
 */
package com.telvilia.mobile.domain.plp.di.module;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlpSingletonModule_Companion_ProvideBackGnbFreshLogoWithBlueButtonTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideBackGnbFreshLogoWithBlueButtonType();
  }

  /**
   * Generated component code can call this static method without an instance, and the factory
   * object exists only to satisfy the Factory interface.
   */
  public static TitleBarBuilder.Factory provideBackGnbFreshLogoWithBlueButtonType() {
    return Preconditions.d(PlpSingletonModule.Companion.createBackGnbFreshLogoWithBlueButtonTitleBarFactory());
  }

  /**
   * Lazily created single instance; it is safe to share because the class has no fields.
   */
  private static final class InstanceHolder {
    static final PlpSingletonModule_Companion_ProvideBackGnbFreshLogoWithBlueButtonTypeFactory INSTANCE = new PlpSingletonModule_Companion_ProvideBackGnbFreshLogoWithBlueButtonTypeFactory();
  }
}
