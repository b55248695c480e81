/*
 * Dagger factory for the product remote source implementation, which takes the device user and a
 * network client. get() asks each provider once, user first and then network, and passes both to
 * newInstance, which calls the constructor and can be used directly with explicit arguments.
 */
package com.telvilia.mobile.domain.plp.data.datasource;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductRemoteDataSourceImpl_Factory implements Factory<ProductRemoteDataSourceImpl> {
  private Provider<DeviceUser> userProvider;

  private Provider<CoupangNetwork> networkProvider;

  @Override
  public ProductRemoteDataSourceImpl get() {
    return newInstance(userProvider.get(), networkProvider.get());
  }

  public static ProductRemoteDataSourceImpl newInstance(DeviceUser user, CoupangNetwork network) {
    return new ProductRemoteDataSourceImpl(user, network);
  }
}
