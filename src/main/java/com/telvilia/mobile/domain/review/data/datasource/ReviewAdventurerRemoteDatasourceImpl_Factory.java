/*
 * Dagger Factory for ReviewAdventurerRemoteDatasourceImpl, built from four inputs: the network
 * client, the review URL provider, the device user and the validation interceptor. Its
 * @QualifierMetadata records the ReviewApiValidator qualifier. Each get() reads every provider
 * once and passes the values to newInstance, so no instance is shared between calls.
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
public final class ReviewAdventurerRemoteDatasourceImpl_Factory implements Factory<ReviewAdventurerRemoteDatasourceImpl> {
  private final Provider<CoupangNetwork> networkProvider;

  /**
   * Supplies the review URL provider, which goes to the constructor as its second argument.
   */
  private final Provider<ReviewUrlProvider> reviewUrlProviderProvider;

  private final Provider<DeviceUser> deviceUserProvider;

  /**
   * Supplies the validation interceptor, which is passed last.
   */
  private final Provider<EcommerceAbnormalApiValidationInterceptor> validationInterceptorProvider;

  public ReviewAdventurerRemoteDatasourceImpl_Factory(Provider<CoupangNetwork> networkProvider,
      Provider<ReviewUrlProvider> reviewUrlProviderProvider,
      Provider<DeviceUser> deviceUserProvider,
      Provider<EcommerceAbnormalApiValidationInterceptor> validationInterceptorProvider) {
    this.networkProvider = networkProvider;
    this.reviewUrlProviderProvider = reviewUrlProviderProvider;
    this.deviceUserProvider = deviceUserProvider;
    this.validationInterceptorProvider = validationInterceptorProvider;
  }

  @Override
  public ReviewAdventurerRemoteDatasourceImpl get() {
    // Providers are read in the constructor's order: network, URL provider, device user,
    // interceptor.
    return newInstance(networkProvider.get(), reviewUrlProviderProvider.get(), deviceUserProvider.get(), validationInterceptorProvider.get());
  }

  /**
   * Arguments are passed by position, so reordering the constructor's parameters requires the same
   * change here.
   */
  public static ReviewAdventurerRemoteDatasourceImpl newInstance(CoupangNetwork network,
      ReviewUrlProvider reviewUrlProvider, DeviceUser deviceUser,
      EcommerceAbnormalApiValidationInterceptor validationInterceptor) {
    return new ReviewAdventurerRemoteDatasourceImpl(network, reviewUrlProvider, deviceUser, validationInterceptor);
  }
}
