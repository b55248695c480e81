/*
 * Dagger factory for CartNetworkHelperImpl. get() pulls the URL-migration utility and the network
 * utility from their providers and passes both to newInstance, which constructs a new helper on
 * every call.
 */
package com.telvilia.mobile.domain.cart.util;

import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil;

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
public final class CartNetworkHelperImpl_Factory implements Factory<CartNetworkHelperImpl> {
  private Provider<CartUrlMigrateUtil> cartUrlMigrateUtilProvider;

  private Provider<NetworkUtilProvider> networkUtilProvider;

  @Override
  public CartNetworkHelperImpl get() {
    // The arguments follow constructor order: the migration utility comes first, then the network
    // utility.
    return newInstance(cartUrlMigrateUtilProvider.get(), networkUtilProvider.get());
  }

  public static CartNetworkHelperImpl newInstance(CartUrlMigrateUtil cartUrlMigrateUtil,
      NetworkUtilProvider networkUtilProvider) {
    return new CartNetworkHelperImpl(cartUrlMigrateUtil, networkUtilProvider);
  }
}
