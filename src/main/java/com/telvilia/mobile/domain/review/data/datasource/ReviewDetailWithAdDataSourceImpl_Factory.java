/*
 * Dagger factory for ReviewDetailWithAdDataSourceImpl, wired from five providers: query
 * parameters, review URL provider, network client, device user and an API validation interceptor.
 * The constructor only keeps the providers. get() resolves all five on each call and forwards them
 * to newInstance, which calls the constructor in the same order. As with the other
 * validator-backed factories here, the qualifier metadata ties one dependency to the
 * ReviewApiValidator qualifier.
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
public final class ReviewDetailWithAdDataSourceImpl_Factory implements Factory<ReviewDetailWithAdDataSourceImpl> {
  /**
   * Query parameters for the detail request; unlike the info factory, this variant receives them
   * as its first constructor argument.
   */
  private Provider<ReviewDetailDataSource.QueryParams> paramsProvider;

  private Provider<ReviewUrlProvider> urlProvider;

  private Provider<CoupangNetwork> networkProvider;

  private Provider<DeviceUser> userProvider;

  private Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider;

  public ReviewDetailWithAdDataSourceImpl_Factory(Provider<ReviewDetailDataSource.QueryParams> paramsProvider,
      Provider<ReviewUrlProvider> urlProvider, Provider<CoupangNetwork> networkProvider,
      Provider<DeviceUser> userProvider,
      Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider) {
    this.paramsProvider = paramsProvider;
    this.urlProvider = urlProvider;
    this.networkProvider = networkProvider;
    this.userProvider = userProvider;
    this.interceptorProvider = interceptorProvider;
  }

  /**
   * Resolves every provider on each call, so a new instance is built every time unless the binding
   * itself is scoped elsewhere.
   */
  @Override
  public ReviewDetailWithAdDataSourceImpl get() {
    return newInstance(paramsProvider.get(), urlProvider.get(), networkProvider.get(), userProvider.get(), interceptorProvider.get());
  }

  /**
   * Direct construction path for callers holding the five dependencies; the parameter order
   * mirrors the constructor exactly.
   */
  public static ReviewDetailWithAdDataSourceImpl newInstance(ReviewDetailDataSource.QueryParams params,
      ReviewUrlProvider urlProvider, CoupangNetwork network, DeviceUser user,
      EcommerceAbnormalApiValidationInterceptor interceptor) {
    return new ReviewDetailWithAdDataSourceImpl(params, urlProvider, network, user, interceptor);
  }
}
