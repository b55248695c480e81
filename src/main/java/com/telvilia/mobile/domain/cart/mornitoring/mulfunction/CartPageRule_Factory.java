/*
 * Dagger factory for CartPageRule with no dependencies: get() and the static newInstance() both
 * return a newly constructed rule on each call.
 */
package com.telvilia.mobile.domain.cart.mornitoring.mulfunction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CartPageRule_Factory implements Factory<CartPageRule> {
  @Override
  public CartPageRule get() {
    return newInstance();
  }

  public static CartPageRule newInstance() {
    return new CartPageRule();
  }

  /**
   * Holds one shared factory, created when this nested class is first initialized.
   */
  private static final class InstanceHolder {
    static final CartPageRule_Factory INSTANCE = new CartPageRule_Factory();
  }
}
