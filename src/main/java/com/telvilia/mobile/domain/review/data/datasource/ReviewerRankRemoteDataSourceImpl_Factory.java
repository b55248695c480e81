/*
 * Dagger factory for ReviewerRankRemoteDataSourceImpl. It holds providers for the network client,
 * device user and an API validation interceptor, and takes no URL source. get() resolves the three
 * on each call and forwards them to newInstance. The qualifier metadata marks the
 * ReviewApiValidator qualifier.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.review.di.module.ReviewApiValidator")
@DaggerGenerated
public final class ReviewerRankRemoteDataSourceImpl_Factory implements Factory<ReviewerRankRemoteDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  private Provider<DeviceUser> userProvider;

  private Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider;

  public ReviewerRankRemoteDataSourceImpl_Factory(Provider<CoupangNetwork> networkProvider,
      Provider<DeviceUser> userProvider,
      Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider) {
    this.networkProvider = networkProvider;
    this.userProvider = userProvider;
    this.interceptorProvider = interceptorProvider;
  }

  /**
   * Each call resolves every provider, so sharing depends on their scoping.
   */
  @Override
  public ReviewerRankRemoteDataSourceImpl get() {
    return newInstance(networkProvider.get(), userProvider.get(), interceptorProvider.get());
  }

  /**
   * Direct construction path; keep this order (network, user, interceptor) in step with the
   * constructor.
   */
  public static ReviewerRankRemoteDataSourceImpl newInstance(CoupangNetwork network,
      DeviceUser user, EcommerceAbnormalApiValidationInterceptor interceptor) {
    return new ReviewerRankRemoteDataSourceImpl(network, user, interceptor);
  }
}
