/*
 * Dagger factory that builds WishDataSourceImpl from two network providers and an API-validation
 * interceptor provider. get() resolves all three providers and hands the values to the static
 * newInstance, which passes them to the constructor in the same order.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.sdp.data.network.SdpNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the SdpApiValidator qualifier on one of the injected dependencies, so a binding under
 * that qualifier has to exist.
 */
@QualifierMetadata({"com.telvilia.mobile.domain.sdp.di.module.SdpApiValidator"})
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WishDataSourceImpl_Factory implements Factory<WishDataSourceImpl> {
  private final Provider<SdpNetwork> sdpNetworkProvider;

  private final Provider<CoupangNetwork> coupangNetworkProvider;

  private final Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider;

  public WishDataSourceImpl_Factory(Provider<SdpNetwork> sdpNetworkProvider,
      Provider<CoupangNetwork> coupangNetworkProvider,
      Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider) {
    this.sdpNetworkProvider = sdpNetworkProvider;
    this.coupangNetworkProvider = coupangNetworkProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public WishDataSourceImpl get() {
    // Each call reads every provider once. Whether the returned dependencies are shared or new
    // depends on how their bindings are scoped.
    return newInstance(sdpNetworkProvider.get(), coupangNetworkProvider.get(), interceptorProvider.get());
  }

  // Static, so callers that already hold the three values can build the instance without any
  // providers.
  public static WishDataSourceImpl newInstance(SdpNetwork sdpNetwork,
      CoupangNetwork coupangNetwork, EcommerceAbnormalApiValidationInterceptor interceptor) {
    return new WishDataSourceImpl(sdpNetwork, coupangNetwork, interceptor);
  }
}
