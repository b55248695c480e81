/*
 * Dagger factory for CartTabsRemoteDataSourceImpl: get pulls one value from each of its four
 * providers and hands them to newInstance, which calls the constructor with the URL util, network
 * helper, network and device user in that order.
 */
package com.telvilia.mobile.domain.cart.data.datasource.tabs;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil;
import com.telvilia.mobile.domain.cart.util.CartNetworkHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartTabsRemoteDataSourceImpl_Factory implements Factory<CartTabsRemoteDataSourceImpl> {
  private Provider<CartUrlMigrateUtil> utilProvider;

  private Provider<CartNetworkHelper> helperProvider;

  private Provider<CoupangNetwork> networkProvider;

  private Provider<DeviceUser> userProvider;

  public CartTabsRemoteDataSourceImpl_Factory() {
  }

  @Override
  public CartTabsRemoteDataSourceImpl get() {
    // A new data source is built on every get call; the factory itself keeps no instance between
    // calls.
    return newInstance(utilProvider.get(), helperProvider.get(), networkProvider.get(), userProvider.get());
  }

  /**
   * Being static, newInstance lets code that already holds the four dependencies build the data
   * source without providers; its argument order must match the constructor's.
   */
  public static CartTabsRemoteDataSourceImpl newInstance(CartUrlMigrateUtil util,
      CartNetworkHelper helper, CoupangNetwork network, DeviceUser user) {
    return new CartTabsRemoteDataSourceImpl(util, helper, network, user);
  }
}
