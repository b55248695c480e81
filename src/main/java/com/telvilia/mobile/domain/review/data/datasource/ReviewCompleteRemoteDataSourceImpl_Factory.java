/*
 * Dagger Factory for ReviewCompleteRemoteDataSourceImpl, built from the network client, the device
 * user and the validation interceptor. Its @QualifierMetadata records the ReviewApiValidator
 * qualifier. Each get() reads all three providers and passes them to newInstance, so each call
 * yields a separate instance.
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
public final class ReviewCompleteRemoteDataSourceImpl_Factory implements Factory<ReviewCompleteRemoteDataSourceImpl> {
  private final Provider<CoupangNetwork> networkProvider;

  private final Provider<DeviceUser> deviceUserProvider;

  /**
   * Supplies the validation interceptor, which goes to the constructor as its third argument.
   */
  private final Provider<EcommerceAbnormalApiValidationInterceptor> apiValidatorProvider;

  public ReviewCompleteRemoteDataSourceImpl_Factory(Provider<CoupangNetwork> networkProvider,
      Provider<DeviceUser> deviceUserProvider,
      Provider<EcommerceAbnormalApiValidationInterceptor> apiValidatorProvider) {
    this.networkProvider = networkProvider;
    this.deviceUserProvider = deviceUserProvider;
    this.apiValidatorProvider = apiValidatorProvider;
  }

  @Override
  public ReviewCompleteRemoteDataSourceImpl get() {
    // Providers are read in the constructor's order: network, device user, validator.
    return newInstance(networkProvider.get(), deviceUserProvider.get(), apiValidatorProvider.get());
  }

  /**
   * Builds directly from ready values, passed by position, so this must match the constructor.
   */
  public static ReviewCompleteRemoteDataSourceImpl newInstance(CoupangNetwork network,
      DeviceUser deviceUser, EcommerceAbnormalApiValidationInterceptor apiValidator) {
    return new ReviewCompleteRemoteDataSourceImpl(network, deviceUser, apiValidator);
  }
}
