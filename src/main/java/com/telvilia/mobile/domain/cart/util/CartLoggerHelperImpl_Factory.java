/*
 * Dagger factory for CartLoggerHelperImpl. get() reads the shared-preferences dependency from its
 * provider and passes it to newInstance, which constructs a new helper on every call.
 */
package com.telvilia.mobile.domain.cart.util;

import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CartLoggerHelperImpl_Factory implements Factory<CartLoggerHelperImpl> {
  // The provider is queried on each get(), so each helper receives whatever instance the provider
  // supplies at that moment.
  private Provider<CartSharedPrefInterface> cartSharedPrefProvider;

  @Override
  public CartLoggerHelperImpl get() {
    return newInstance(cartSharedPrefProvider.get());
  }

  public static CartLoggerHelperImpl newInstance(CartSharedPrefInterface cartSharedPref) {
    return new CartLoggerHelperImpl(cartSharedPref);
  }
}
