/*
 * Dagger factory for CheckoutPageRule: get delegates to newInstance, which calls the no-argument
 * constructor, so each call yields a new, unscoped rule.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.malfunction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutPageRule_Factory implements Factory<CheckoutPageRule> {
  @Override
  public CheckoutPageRule get() {
    return newInstance();
  }

  public static CheckoutPageRule newInstance() {
    return new CheckoutPageRule();
  }

  /**
   * Holder idiom: the single factory instance is created only when this nested class is first
   * loaded.
   */
  private static final class InstanceHolder {
    static final CheckoutPageRule_Factory INSTANCE = new CheckoutPageRule_Factory();
  }
}
