/*
 * Dagger-generated factory for the remote warehouse source implementation, built from one SDP
 * network dependency. Each get() resolves that provider and constructs a new instance, caching
 * nothing between calls.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.domain.sdp.data.network.SdpNetwork;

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
    "KotlinInternalInJava",
    "cast"
})
public final class WarehouseRemoteDataSourceImpl_Factory implements Factory<WarehouseRemoteDataSourceImpl> {
  private final Provider<SdpNetwork> sdpNetworkProvider;

  // Stores the provider unresolved until get() runs.
  @SuppressWarnings("unchecked")
  public WarehouseRemoteDataSourceImpl_Factory(Provider<SdpNetwork> sdpNetworkProvider) {
    this.sdpNetworkProvider = sdpNetworkProvider;
  }

  @Override
  public WarehouseRemoteDataSourceImpl get() {
    // Each call yields a separate object.
    return newInstance(sdpNetworkProvider.get());
  }

  public static WarehouseRemoteDataSourceImpl newInstance(SdpNetwork sdpNetwork) {
    return new WarehouseRemoteDataSourceImpl(sdpNetwork);
  }
}
