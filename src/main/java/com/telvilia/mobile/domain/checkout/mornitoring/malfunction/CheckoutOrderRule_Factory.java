/*
 * Dagger factory for CheckoutOrderRule: get delegates to newInstance, which calls the no-argument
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
public final class CheckoutOrderRule_Factory implements Factory<CheckoutOrderRule> {
  @Override
  public CheckoutOrderRule get() {
    return newInstance();
  }

  public static CheckoutOrderRule newInstance() {
    return new CheckoutOrderRule();
  }

  /**
   * Holder idiom: the single factory instance is created only when this nested class is first
   * loaded.
   */
  private static final class InstanceHolder {
    static final CheckoutOrderRule_Factory INSTANCE = new CheckoutOrderRule_Factory();
  }
}
