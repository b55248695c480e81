/*
 * Dagger factory for ReviewWriteRemoteDataSourceImpl. It holds providers for the network client,
 * review URL provider, device user and an API validation interceptor. Here the network client
 * comes first, unlike the gallery and detail factories. get() resolves all four per call and
 * newInstance passes them on in that same order. The qualifier metadata marks a
 * ReviewApiValidator-qualified dependency.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.review.util.url.ReviewUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.review.di.module.ReviewApiValidator")
@DaggerGenerated
public final class ReviewWriteRemoteDataSourceImpl_Factory implements Factory<ReviewWriteRemoteDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  private Provider<ReviewUrlProvider> urlProvider;

  private Provider<DeviceUser> userProvider;

  private Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider;

  public ReviewWriteRemoteDataSourceImpl_Factory(Provider<CoupangNetwork> networkProvider,
      Provider<ReviewUrlProvider> urlProvider, Provider<DeviceUser> userProvider,
      Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider) {
    this.networkProvider = networkProvider;
    this.urlProvider = urlProvider;
    this.userProvider = userProvider;
    this.interceptorProvider = interceptorProvider;
  }

  /**
   * Each call resolves every provider again, so whether instances share dependencies depends only
   * on provider scoping.
   */
  @Override
  public ReviewWriteRemoteDataSourceImpl get() {
    return newInstance(networkProvider.get(), urlProvider.get(), userProvider.get(), interceptorProvider.get());
  }

  /**
   * Direct constructor path; keep this order (network, URL provider, user, interceptor) in step
   * with the constructor.
   */
  public static ReviewWriteRemoteDataSourceImpl newInstance(CoupangNetwork network,
      ReviewUrlProvider urlProvider, DeviceUser user,
      EcommerceAbnormalApiValidationInterceptor interceptor) {
    return new ReviewWriteRemoteDataSourceImpl(network, urlProvider, user, interceptor);
  }
}
