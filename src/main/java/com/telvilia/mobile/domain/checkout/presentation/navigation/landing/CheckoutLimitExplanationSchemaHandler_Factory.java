/*
 * Dagger factory for CheckoutLimitExplanationSchemaHandler that hands the handler the provider
 * object itself rather than a value resolved from it.
 */
package com.telvilia.mobile.domain.checkout.presentation.navigation.landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutLimitExplanationSchemaHandler_Factory implements Factory<CheckoutLimitExplanationSchemaHandler> {
  private Provider provider;

  @Override
  public CheckoutLimitExplanationSchemaHandler get() {
    // No get is called here, so the handler decides when, and how often, the dependency is
    // resolved.
    return newInstance(provider);
  }

  public static CheckoutLimitExplanationSchemaHandler newInstance(javax.inject.Provider provider) {
    return new CheckoutLimitExplanationSchemaHandler(provider);
  }
}
