/*
 * Dependency-free Dagger factory that hands out the TitleBarBuilder.Factory built by
 * PlpSingletonModule.Companion.createBackFreshPremiumDividerTitleBarFactory.
 */
package com.telvilia.mobile.domain.plp.di.module;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is unscoped and this class has no fields, so every get() goes through the companion
 * creator again.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlpSingletonModule_Companion_ProvideFreshPremiumDividerCategoryTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideFreshPremiumDividerCategoryType();
  }

  public static TitleBarBuilder.Factory provideFreshPremiumDividerCategoryType() {
    return Preconditions.d(PlpSingletonModule.Companion.createBackFreshPremiumDividerTitleBarFactory());
  }

  /**
   * Holder idiom: the JVM creates the single factory instance lazily and only once, when the
   * holder is first touched.
   */
  private static final class InstanceHolder {
    static final PlpSingletonModule_Companion_ProvideFreshPremiumDividerCategoryTypeFactory INSTANCE = new PlpSingletonModule_Companion_ProvideFreshPremiumDividerCategoryTypeFactory();
  }
}
