/*
 * Dagger-generated factory for the wish ads source implementation, built from an SDP network and
 * an API validation interceptor. Each get() resolves both providers in constructor order and
 * constructs a new instance.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.domain.sdp.data.network.SdpNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records that the interceptor parameter carries the SdpApiValidator qualifier, so the interceptor
 * injected here comes from the binding under that qualifier.
 */
@ScopeMetadata
@QualifierMetadata(
    "com.telvilia.mobile.domain.sdp.di.module.SdpApiValidator"
)
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WishAdsDataSourceImpl_Factory implements Factory<WishAdsDataSourceImpl> {
  private final Provider<SdpNetwork> sdpNetworkProvider;

  private final Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider;

  // Keeps both providers unresolved until get() runs.
  @SuppressWarnings("unchecked")
  public WishAdsDataSourceImpl_Factory(Provider<SdpNetwork> sdpNetworkProvider,
      Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider) {
    this.sdpNetworkProvider = sdpNetworkProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public WishAdsDataSourceImpl get() {
    // The network provider is resolved before the interceptor provider, and no result is cached
    // between calls.
    return newInstance(sdpNetworkProvider.get(), interceptorProvider.get());
  }

  public static WishAdsDataSourceImpl newInstance(SdpNetwork sdpNetwork,
      EcommerceAbnormalApiValidationInterceptor interceptor) {
    return new WishAdsDataSourceImpl(sdpNetwork, interceptor);
  }
}
