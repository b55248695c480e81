/*
 * Dagger factory for CartTotalSummaryRule, which has no dependencies: get() forwards to the static
 * newInstance(), and each call constructs a new rule.
 */
package com.telvilia.mobile.domain.cart.mornitoring.mulfunction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CartTotalSummaryRule_Factory implements Factory<CartTotalSummaryRule> {
  @Override
  public CartTotalSummaryRule get() {
    return newInstance();
  }

  public static CartTotalSummaryRule newInstance() {
    return new CartTotalSummaryRule();
  }

  /**
   * Holds one shared factory, created by the JVM when this nested class is first initialized.
   */
  private static final class InstanceHolder {
    static final CartTotalSummaryRule_Factory INSTANCE = new CartTotalSummaryRule_Factory();
  }
}
