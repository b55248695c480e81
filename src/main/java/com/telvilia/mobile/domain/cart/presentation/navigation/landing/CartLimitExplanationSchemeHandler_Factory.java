/*
 * Creates CartLimitExplanationSchemeHandler, which needs no dependencies, so get() and newInstance
 * both call its no-argument constructor.
 */
package com.telvilia.mobile.domain.cart.presentation.navigation.landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartLimitExplanationSchemeHandler_Factory implements Factory<CartLimitExplanationSchemeHandler> {
  @Override
  public CartLimitExplanationSchemeHandler get() {
    return newInstance();
  }

  public static CartLimitExplanationSchemeHandler newInstance() {
    return new CartLimitExplanationSchemeHandler();
  }

  /**
   * One lazily built factory instance is enough, because the factory holds no state.
   */
  private static final class InstanceHolder {
    static final CartLimitExplanationSchemeHandler_Factory INSTANCE = new CartLimitExplanationSchemeHandler_Factory();
  }
}
