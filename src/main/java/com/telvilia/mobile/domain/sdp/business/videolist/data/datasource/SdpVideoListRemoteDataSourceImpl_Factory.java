/*
 * Builds the remote video list data source from a single network provider. get() reads the
 * provider, casts the value to the network type and hands it to newInstance, which calls the
 * constructor directly.
 */
package com.telvilia.mobile.domain.sdp.business.videolist.data.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdpVideoListRemoteDataSourceImpl_Factory implements Factory<SdpVideoListRemoteDataSourceImpl> {
  private Provider networkProvider;

  public SdpVideoListRemoteDataSourceImpl_Factory(Provider networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public SdpVideoListRemoteDataSourceImpl get() {
    // The provider is asked again on each get(), and with no scope recorded each call yields a new
    // data source.
    return newInstance((CoupangNetwork) networkProvider.get());
  }

  /**
   * Proxies to {@code SdpVideoListRemoteDataSourceImpl(CoupangNetwork)}.
   */
  public static SdpVideoListRemoteDataSourceImpl newInstance(CoupangNetwork network) {
    return new SdpVideoListRemoteDataSourceImpl(network);
  }
}
