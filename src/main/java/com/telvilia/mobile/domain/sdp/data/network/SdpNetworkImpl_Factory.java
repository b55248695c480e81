/*
 * Supplies SdpNetworkImpl instances for Dagger. get pulls a network client and an SdpLogWrapper
 * from their providers and hands both to newInstance, which calls the constructor directly.
 */
package com.telvilia.mobile.domain.sdp.data.network;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.sdp.interfaces.module.SdpLogWrapper;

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
public final class SdpNetworkImpl_Factory implements Factory<SdpNetworkImpl> {
  private Provider<CoupangNetwork> networkProvider;

  private Provider<SdpLogWrapper> wrapperProvider;

  @Override
  public SdpNetworkImpl get() {
    // Both providers are read again on every call and a fresh object is built each time, because
    // the binding carries no scope.
    return newInstance(networkProvider.get(), wrapperProvider.get());
  }

  public static SdpNetworkImpl newInstance(CoupangNetwork network, SdpLogWrapper wrapper) {
    return new SdpNetworkImpl(network, wrapper);
  }
}
