/*
 * Dagger factory that assembles a CheckoutValidationEntry from a validation logger, a page rule
 * and an order rule, each supplied through its own provider.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.malfunction;

import com.telvilia.mobile.common.malfunction.ValidationLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutValidationEntry_Factory implements Factory<CheckoutValidationEntry> {
  private Provider<ValidationLogger> loggerProvider;

  private Provider<CheckoutPageRule> pageRuleProvider;

  private Provider<CheckoutOrderRule> orderRuleProvider;

  /**
   * All three providers are queried on every call, in logger, page rule, order rule order, so the
   * entry gets whatever instances those providers hand out at that moment.
   */
  @Override
  public CheckoutValidationEntry get() {
    return newInstance(loggerProvider.get(), pageRuleProvider.get(), orderRuleProvider.get());
  }

  /**
   * Static path for callers that already hold all three dependencies; it bypasses the providers.
   */
  public static CheckoutValidationEntry newInstance(ValidationLogger logger,
      CheckoutPageRule pageRule, CheckoutOrderRule orderRule) {
    return new CheckoutValidationEntry(logger, pageRule, orderRule);
  }
}
