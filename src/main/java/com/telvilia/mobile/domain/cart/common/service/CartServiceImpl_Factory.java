/*
 * Supplies CartServiceImpl instances by taking a cart model provider, a badge preference store and
 * a network client from three providers and passing them to the constructor.
 */
package com.telvilia.mobile.domain.cart.common.service;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartServiceImpl_Factory implements Factory<CartServiceImpl> {
  private Provider<CartModelProvider> cartModelProvider;

  private Provider<BadgeSharedPref> badgePrefProvider;

  private Provider<CoupangNetwork> networkProvider;

  public static CartServiceImpl newInstance(CartModelProvider cartModelProvider,
      BadgeSharedPref badgePref, CoupangNetwork network) {
    return new CartServiceImpl(cartModelProvider, badgePref, network);
  }

  @Override
  public CartServiceImpl get() {
    // Each call asks every provider again and builds a new CartServiceImpl, so this factory never
    // hands out the same service instance twice.
    return newInstance(cartModelProvider.get(), badgePrefProvider.get(), networkProvider.get());
  }
}
