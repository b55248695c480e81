/*
 * Builds a ReviewQuestRemoteDataSourceImpl for Dagger from three providers: a network client, the
 * device user and a validation interceptor. The qualifier metadata names ReviewApiValidator, and
 * get resolves all three providers before calling newInstance.
 */
package com.telvilia.mobile.domain.review.data.datasource.reviewquest;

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
public final class ReviewQuestRemoteDataSourceImpl_Factory implements Factory<ReviewQuestRemoteDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  private Provider<DeviceUser> userProvider;

  private Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider;

  @Override
  public ReviewQuestRemoteDataSourceImpl get() {
    // Each call asks every provider again, so whether instances are shared depends on how those
    // providers are scoped, not on this factory.
    return newInstance(networkProvider.get(), userProvider.get(), interceptorProvider.get());
  }

  /**
   * Lets callers build the data source directly from dependencies they already hold, without going
   * through the providers.
   */
  public static ReviewQuestRemoteDataSourceImpl newInstance(CoupangNetwork network,
      DeviceUser user, EcommerceAbnormalApiValidationInterceptor interceptor) {
    return new ReviewQuestRemoteDataSourceImpl(network, user, interceptor);
  }
}
