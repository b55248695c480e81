/*
 * Stateless Dagger factory returning the TitleBarBuilder.Factory made by
 * PlpSingletonModule.Companion.createBackGnbFreshLogoWithTextButtonTitleBarFactory.
 */
package com.telvilia.mobile.domain.plp.di.module;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so each request reaches the companion creator, and whatever it returns is
 * handed back without being stored.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlpSingletonModule_Companion_ProvideBackGnbFreshLogoWithTextButtonTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideBackGnbFreshLogoWithTextButtonType();
  }

  public static TitleBarBuilder.Factory provideBackGnbFreshLogoWithTextButtonType() {
    return Preconditions.d(PlpSingletonModule.Companion.createBackGnbFreshLogoWithTextButtonTitleBarFactory());
  }

  /**
   * The nested holder delays creating the one shared factory until first access and relies on the
   * JVM to initialize the class exactly once.
   */
  private static final class InstanceHolder {
    static final PlpSingletonModule_Companion_ProvideBackGnbFreshLogoWithTextButtonTypeFactory INSTANCE = new PlpSingletonModule_Companion_ProvideBackGnbFreshLogoWithTextButtonTypeFactory();
  }
}
