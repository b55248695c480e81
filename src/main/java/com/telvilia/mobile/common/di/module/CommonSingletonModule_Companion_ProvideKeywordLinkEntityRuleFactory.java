/*
 * Supplies the keyword-link EcommerceEntityRule from
 * CommonSingletonModule.Companion.provideKeywordLinkEntityRule, with no inputs. This is one of
 * several EcommerceEntityRule factories in this package, and each calls its own module method.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.common.malfunction.EcommerceEntityRule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is unscoped and has no qualifier, so every get() creates a new rule.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideKeywordLinkEntityRuleFactory implements Factory<EcommerceEntityRule> {
  @Override
  public EcommerceEntityRule get() {
    return provideKeywordLinkEntityRule();
  }

  public static EcommerceEntityRule provideKeywordLinkEntityRule() {
    // The module's rule passes through Preconditions.d.
    return Preconditions.d(CommonSingletonModule.Companion.provideKeywordLinkEntityRule());
  }

  /**
   * INSTANCE is created on first access to InstanceHolder, by Java class-initialisation rules.
   */
  private static final class InstanceHolder {
    static final CommonSingletonModule_Companion_ProvideKeywordLinkEntityRuleFactory INSTANCE = new CommonSingletonModule_Companion_ProvideKeywordLinkEntityRuleFactory();
  }
}
