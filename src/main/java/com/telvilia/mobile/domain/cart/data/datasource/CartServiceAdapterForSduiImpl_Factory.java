/*
 * Dagger-generated factory that creates CartServiceAdapterForSduiImpl around one ICartService,
 * either through get() or by calling the static newInstance directly.
 */
package com.telvilia.mobile.domain.cart.data.datasource;

import com.telvilia.mobile.domain.cart.common.service.ICartService;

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
    "rawtypes"
})
public final class CartServiceAdapterForSduiImpl_Factory implements Factory<CartServiceAdapterForSduiImpl> {
  // Supplies the cart service handed to the adapter's constructor.
  private Provider<ICartService> serviceProvider;

  @Override
  public CartServiceAdapterForSduiImpl get() {
    // Fetches the service from its provider and constructs a new adapter on each call; nothing is
    // reused between calls.
    return newInstance(serviceProvider.get());
  }

  public static CartServiceAdapterForSduiImpl newInstance(ICartService service) {
    return new CartServiceAdapterForSduiImpl(service);
  }
}
