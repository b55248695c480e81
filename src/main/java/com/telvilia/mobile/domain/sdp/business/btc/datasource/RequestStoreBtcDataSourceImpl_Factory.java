/*
 * Dagger factory for RequestStoreBtcDataSourceImpl: each get takes the network object from its
 * provider and builds a new data source around it, and with no scope declared, separate calls do
 * not share one instance.
 */
package com.telvilia.mobile.domain.sdp.business.btc.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestStoreBtcDataSourceImpl_Factory implements Factory<RequestStoreBtcDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public RequestStoreBtcDataSourceImpl get() {
    return newInstance(networkProvider.get());
  }

  /**
   * Direct creation path that takes the network object as given.
   */
  public static RequestStoreBtcDataSourceImpl newInstance(CoupangNetwork network) {
    return new RequestStoreBtcDataSourceImpl(network);
  }
}
