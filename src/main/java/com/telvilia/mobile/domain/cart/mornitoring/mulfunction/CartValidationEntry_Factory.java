/*
 * Dagger factory that builds a CartValidationEntry from four providers: a ValidationLogger and the
 * CartPageRule, CartTotalSummaryRule and ValidateCartRule checks. get() takes one value from each
 * provider in that order and passes them to newInstance, which just calls the constructor, so each
 * call returns a new entry.
 */
package com.telvilia.mobile.domain.cart.mornitoring.mulfunction;

import com.telvilia.mobile.common.malfunction.ValidationLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CartValidationEntry_Factory implements Factory<CartValidationEntry> {
  private Provider<ValidationLogger> validationLoggerProvider;

  private Provider<CartPageRule> cartPageRuleProvider;

  private Provider<CartTotalSummaryRule> cartTotalSummaryRuleProvider;

  private Provider<ValidateCartRule> validateCartRuleProvider;


  @Override
  public CartValidationEntry get() {
    // Each provider is asked once per call; whether repeated calls share instances depends on how
    // each provider is scoped.
    return newInstance(validationLoggerProvider.get(), cartPageRuleProvider.get(), cartTotalSummaryRuleProvider.get(), validateCartRuleProvider.get());
  }

  /**
   * Static entry point that builds the entry from ready-made instances, with no providers
   * involved.
   */
  public static CartValidationEntry newInstance(ValidationLogger paramValidationLogger, CartPageRule paramCartPageRule, CartTotalSummaryRule paramCartTotalSummaryRule, ValidateCartRule paramValidateCartRule) {
    return new CartValidationEntry(paramValidationLogger, paramCartPageRule, paramCartTotalSummaryRule, paramValidateCartRule);
  }
}
