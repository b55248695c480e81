/*
 * Supplies the EcommerceEntityRule built by
 * CommonSingletonModule.Companion.provideRdsCarouselWidgetEntityRule. This is the same return type
 * as the ProductVitamin factory, but it comes from a separate module method.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.common.malfunction.EcommerceEntityRule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * There is no scope, so every get() asks the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideRdsCarouselWidgetEntityRuleFactory implements Factory<EcommerceEntityRule> {
  @Override
  public EcommerceEntityRule get() {
    return provideRdsCarouselWidgetEntityRule();
  }

  public static EcommerceEntityRule provideRdsCarouselWidgetEntityRule() {
    return Preconditions.d(CommonSingletonModule.Companion.provideRdsCarouselWidgetEntityRule());
  }

  /**
   * A single shared factory object is created when this holder is first loaded.
   */
  private static final class InstanceHolder {
    static final CommonSingletonModule_Companion_ProvideRdsCarouselWidgetEntityRuleFactory INSTANCE = new CommonSingletonModule_Companion_ProvideRdsCarouselWidgetEntityRuleFactory();
  }
}
