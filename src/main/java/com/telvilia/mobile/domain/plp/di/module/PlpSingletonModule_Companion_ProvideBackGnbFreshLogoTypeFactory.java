/*
 * Dependency-free Dagger factory for the TitleBarBuilder.Factory built by
 * PlpSingletonModule.Companion.createBackGnbFreshLogoTitleBarFactory.
 */
package com.telvilia.mobile.domain.plp.di.module;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is unscoped, so every get() asks the companion for another title-bar factory instead
 * of reusing one.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlpSingletonModule_Companion_ProvideBackGnbFreshLogoTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideBackGnbFreshLogoType();
  }

  public static TitleBarBuilder.Factory provideBackGnbFreshLogoType() {
    return Preconditions.d(PlpSingletonModule.Companion.createBackGnbFreshLogoTitleBarFactory());
  }

  /**
   * Without fields to initialize, one instance per class loader is enough, created when this
   * holder is first used.
   */
  private static final class InstanceHolder {
    static final PlpSingletonModule_Companion_ProvideBackGnbFreshLogoTypeFactory INSTANCE = new PlpSingletonModule_Companion_ProvideBackGnbFreshLogoTypeFactory();
  }
}
