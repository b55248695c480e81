/*
 * Dagger factory that builds ReviewDetailInfoRemoteDataSourceImpl from four providers: the review
 * URL provider, the network client, the device user and an API validation interceptor. The
 * constructor only stores the providers and resolves nothing. Each get() call pulls one value from
 * every provider and passes them to newInstance in the constructor's parameter order. The
 * qualifier metadata records that one dependency is bound under the ReviewApiValidator qualifier.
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
public final class ReviewDetailInfoRemoteDataSourceImpl_Factory implements Factory<ReviewDetailInfoRemoteDataSourceImpl> {
  private Provider<ReviewUrlProvider> urlProvider;

  private Provider<CoupangNetwork> networkProvider;

  private Provider<DeviceUser> userProvider;

  private Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider;

  public ReviewDetailInfoRemoteDataSourceImpl_Factory(Provider<ReviewUrlProvider> urlProvider,
      Provider<CoupangNetwork> networkProvider, Provider<DeviceUser> userProvider,
      Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider) {
    this.urlProvider = urlProvider;
    this.networkProvider = networkProvider;
    this.userProvider = userProvider;
    this.interceptorProvider = interceptorProvider;
  }

  /**
   * Each call asks every provider again, so whether two results share dependencies depends on how
   * those providers are scoped, not on this factory.
   */
  @Override
  public ReviewDetailInfoRemoteDataSourceImpl get() {
    return newInstance(urlProvider.get(), networkProvider.get(), userProvider.get(), interceptorProvider.get());
  }

  /**
   * Builds an instance directly from values already in hand, bypassing the providers; the argument
   * order must match the constructor's.
   */
  public static ReviewDetailInfoRemoteDataSourceImpl newInstance(ReviewUrlProvider urlProvider,
      CoupangNetwork network, DeviceUser user,
      EcommerceAbnormalApiValidationInterceptor interceptor) {
    return new ReviewDetailInfoRemoteDataSourceImpl(urlProvider, network, user, interceptor);
  }
}
