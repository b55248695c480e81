/*
 * Dagger factory that assembles PayLaterToggleRemoteDataSourceImpl from three dependencies: a
 * network client, a cart network helper and a cart API error logger.
 */
package com.telvilia.mobile.domain.cart.data.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.cart.util.CartApiErrorLogger;
import com.telvilia.mobile.domain.cart.util.CartNetworkHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope annotation carries no value, which marks this binding as unscoped.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PayLaterToggleRemoteDataSourceImpl_Factory implements Factory<PayLaterToggleRemoteDataSourceImpl> {
  private final Provider<CoupangNetwork> networkProvider;

  private final Provider<CartNetworkHelper> helperProvider;

  private final Provider<CartApiErrorLogger> loggerProvider;

  public PayLaterToggleRemoteDataSourceImpl_Factory(Provider<CoupangNetwork> networkProvider,
      Provider<CartNetworkHelper> helperProvider, Provider<CartApiErrorLogger> loggerProvider) {
    this.networkProvider = networkProvider;
    this.helperProvider = helperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PayLaterToggleRemoteDataSourceImpl get() {
    // Pulls all three dependencies on every call, in constructor order. Each get therefore builds
    // a new data source from whatever instances the providers supply at that moment.
    return newInstance(networkProvider.get(), helperProvider.get(), loggerProvider.get());
  }

  public static PayLaterToggleRemoteDataSourceImpl newInstance(CoupangNetwork network,
      CartNetworkHelper helper, CartApiErrorLogger logger) {
    return new PayLaterToggleRemoteDataSourceImpl(network, helper, logger);
  }
}
