/*
 * Dagger Factory for BestReviewRemoteDataSourceImpl. It holds providers for the network client,
 * the device user and an abnormal-API validation interceptor, and its @QualifierMetadata records
 * the ReviewApiValidator qualifier. Each get() reads all three providers and builds a new instance
 * through newInstance, so no instance is shared between calls.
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
public final class BestReviewRemoteDataSourceImpl_Factory implements Factory<BestReviewRemoteDataSourceImpl> {
  private final Provider<CoupangNetwork> networkProvider;

  private final Provider<DeviceUser> deviceUserProvider;

  /**
   * Supplies the validation interceptor, which goes to the constructor as its third argument.
   */
  private final Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider;

  public BestReviewRemoteDataSourceImpl_Factory(Provider<CoupangNetwork> networkProvider,
      Provider<DeviceUser> deviceUserProvider,
      Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider) {
    this.networkProvider = networkProvider;
    this.deviceUserProvider = deviceUserProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public BestReviewRemoteDataSourceImpl get() {
    // Network, device user and interceptor are read in that order to line up with the constructor.
    return newInstance(networkProvider.get(), deviceUserProvider.get(), interceptorProvider.get());
  }

  public static BestReviewRemoteDataSourceImpl newInstance(CoupangNetwork network,
      DeviceUser deviceUser, EcommerceAbnormalApiValidationInterceptor interceptor) {
    return new BestReviewRemoteDataSourceImpl(network, deviceUser, interceptor);
  }
}
