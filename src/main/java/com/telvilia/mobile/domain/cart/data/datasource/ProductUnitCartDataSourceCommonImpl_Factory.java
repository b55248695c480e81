/*
 * Dagger-generated factory that builds ProductUnitCartDataSourceCommonImpl from five dependencies:
 * a string resource provider, a network object, a cart network helper, a delete service and a cart
 * service. get() reads one value from each provider and passes them to newInstance, which calls
 * the constructor with the same five arguments in the same order. Adding, removing or reordering a
 * constructor parameter means changing the matching provider field, the argument list in get() and
 * the parameter list of newInstance together.
 */
package com.telvilia.mobile.domain.cart.data.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.util.StringResourceProvider;
import com.telvilia.mobile.domain.cart.common.service.CartDeleteService;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.cart.util.CartNetworkHelper;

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
public final class ProductUnitCartDataSourceCommonImpl_Factory implements Factory<ProductUnitCartDataSourceCommonImpl> {
  private Provider<StringResourceProvider> stringResourceProviderProvider;

  private Provider<CoupangNetwork> networkProvider;

  private Provider<CartNetworkHelper> cartNetworkHelperProvider;

  private Provider<CartDeleteService> cartDeleteServiceProvider;

  private Provider<ICartService> iCartServiceProvider;

  @Override
  public ProductUnitCartDataSourceCommonImpl get() {
    // Java evaluates arguments from left to right, so on each call the providers are queried once
    // each, in field order, before one new instance is built.
    return newInstance(stringResourceProviderProvider.get(), networkProvider.get(), cartNetworkHelperProvider.get(), cartDeleteServiceProvider.get(), iCartServiceProvider.get());
  }

  // The parameter order here must match the constructor's exactly, because the arguments are
  // forwarded positionally.
  public static ProductUnitCartDataSourceCommonImpl newInstance(
      StringResourceProvider stringResourceProvider, CoupangNetwork network,
      CartNetworkHelper cartNetworkHelper, CartDeleteService cartDeleteService,
      ICartService iCartService) {
    return new ProductUnitCartDataSourceCommonImpl(stringResourceProvider, network, cartNetworkHelper, cartDeleteService, iCartService);
  }
}
