/*
 * Creates CartDeleteServiceImpl for Dagger: get reads the URL migration util, the network and the
 * cart service from their providers and passes them to the static newInstance, which forwards them
 * to the constructor.
 */
package com.telvilia.mobile.domain.cart.data.legacy;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil;
import com.telvilia.mobile.domain.cart.common.service.ICartService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CartDeleteServiceImpl_Factory implements Factory<CartDeleteServiceImpl> {
  private Provider<CartUrlMigrateUtil> utilProvider;

  private Provider<CoupangNetwork> networkProvider;

  private Provider<ICartService> serviceProvider;

  @Override
  public CartDeleteServiceImpl get() {
    return newInstance(utilProvider.get(), networkProvider.get(), serviceProvider.get());
  }

  /**
   * The parameters must stay in the constructor's order (util, network, service), which is also
   * the order get passes them in.
   */
  public static CartDeleteServiceImpl newInstance(CartUrlMigrateUtil util, CoupangNetwork network,
                                                  ICartService service) {
    return new CartDeleteServiceImpl(util, network, service);
  }
}
