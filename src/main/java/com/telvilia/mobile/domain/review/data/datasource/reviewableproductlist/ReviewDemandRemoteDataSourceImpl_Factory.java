/*
 * Dagger factory for ReviewDemandRemoteDataSourceImpl. Instead of a URL provider, it injects
 * ReviewUrlSharedPref, alongside the network client, the device user and the validation
 * interceptor. get() resolves the four providers and forwards them to the constructor through
 * newInstance.
 */
package com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.review.data.sharedpref.ReviewUrlSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is unscoped, so each get() yields a new instance. The qualifier metadata shows that
 * one constructor dependency is bound under ReviewApiValidator, and that qualified binding must be
 * present in the graph.
 */
@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.review.di.module.ReviewApiValidator")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewDemandRemoteDataSourceImpl_Factory implements Factory<ReviewDemandRemoteDataSourceImpl> {
  private final Provider<CoupangNetwork> networkProvider;

  private final Provider<ReviewUrlSharedPref> prefProvider;

  private final Provider<DeviceUser> userProvider;

  private final Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider;

  public ReviewDemandRemoteDataSourceImpl_Factory(Provider<CoupangNetwork> networkProvider,
      Provider<ReviewUrlSharedPref> prefProvider, Provider<DeviceUser> userProvider,
      Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider) {
    this.networkProvider = networkProvider;
    this.prefProvider = prefProvider;
    this.userProvider = userProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public ReviewDemandRemoteDataSourceImpl get() {
    // The providers are resolved in order on every call, including the shared-preference provider.
    // The factory keeps no reference to the created object.
    return newInstance(networkProvider.get(), prefProvider.get(), userProvider.get(), interceptorProvider.get());
  }

  // Builds the implementation from ready instances. Despite their names, prefProvider,
  // userProvider and interceptorProvider are instances rather than providers.
  public static ReviewDemandRemoteDataSourceImpl newInstance(CoupangNetwork network,
      ReviewUrlSharedPref prefProvider, DeviceUser userProvider,
      EcommerceAbnormalApiValidationInterceptor interceptorProvider) {
    return new ReviewDemandRemoteDataSourceImpl(network, prefProvider, userProvider, interceptorProvider);
  }
}
