/*
 * Builds CartCtaBarViewModel objects for the Dagger graph. The constructor takes no dependencies,
 * so the factory has no providers, and a single shared factory instance is kept in InstanceHolder.
 */
package com.telvilia.mobile.domain.cart.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartCtaBarViewModel_Factory implements Factory<CartCtaBarViewModel> {
  @Override
  public CartCtaBarViewModel get() {
    return newInstance();
  }

  public static CartCtaBarViewModel newInstance() {
    return new CartCtaBarViewModel();
  }

  private static final class InstanceHolder {
    static final CartCtaBarViewModel_Factory INSTANCE = new CartCtaBarViewModel_Factory();
  }
}
