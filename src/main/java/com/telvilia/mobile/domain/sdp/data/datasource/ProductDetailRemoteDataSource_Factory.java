/*
 * Dagger-generated factory that builds the product detail remote source from three injected
 * dependencies. Each get() pulls a value from every provider and constructs a new instance, and
 * nothing is cached between calls. The static newInstance builds one directly from ready-made
 * dependencies.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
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
public final class ProductDetailRemoteDataSource_Factory implements Factory<ProductDetailRemoteDataSource> {
  private final Provider<SdpNetwork> sdpNetworkProvider;

  private final Provider<CoupangNetwork> coupangNetworkProvider;

  private final Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  // Only stores the providers; none is called, so no dependency is created until get() runs.
  @SuppressWarnings("unchecked")
  public ProductDetailRemoteDataSource_Factory(Provider<SdpNetwork> sdpNetworkProvider,
      Provider<CoupangNetwork> coupangNetworkProvider,
      Provider<CrashlyticsWrapper> crashlyticsWrapperProvider) {
    this.sdpNetworkProvider = sdpNetworkProvider;
    this.coupangNetworkProvider = coupangNetworkProvider;
    this.crashlyticsWrapperProvider = crashlyticsWrapperProvider;
  }

  @Override
  public ProductDetailRemoteDataSource get() {
    // Providers are resolved in the constructor's parameter order on every call, and a new object
    // is returned each time.
    return newInstance(sdpNetworkProvider.get(), coupangNetworkProvider.get(), crashlyticsWrapperProvider.get());
  }

  public static ProductDetailRemoteDataSource newInstance(SdpNetwork sdpNetwork,
      CoupangNetwork coupangNetwork, CrashlyticsWrapper crashlyticsWrapper) {
    return new ProductDetailRemoteDataSource(sdpNetwork, coupangNetwork, crashlyticsWrapper);
  }
}
