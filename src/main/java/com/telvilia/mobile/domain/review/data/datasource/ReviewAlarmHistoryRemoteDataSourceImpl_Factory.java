/*
 * Dagger Factory for ReviewAlarmHistoryRemoteDataSourceImpl, built from the device user, the
 * network client and the validation interceptor recorded under the ReviewApiValidator qualifier.
 * Each get() reads all three providers and builds a fresh instance.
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
public final class ReviewAlarmHistoryRemoteDataSourceImpl_Factory implements Factory<ReviewAlarmHistoryRemoteDataSourceImpl> {
  private final Provider<DeviceUser> deviceUserProvider;

  private final Provider<CoupangNetwork> networkProvider;

  /**
   * Supplies the validation interceptor, named apiValidator here and passed third.
   */
  private final Provider<EcommerceAbnormalApiValidationInterceptor> apiValidatorProvider;

  public ReviewAlarmHistoryRemoteDataSourceImpl_Factory(Provider<DeviceUser> deviceUserProvider,
      Provider<CoupangNetwork> networkProvider,
      Provider<EcommerceAbnormalApiValidationInterceptor> apiValidatorProvider) {
    this.deviceUserProvider = deviceUserProvider;
    this.networkProvider = networkProvider;
    this.apiValidatorProvider = apiValidatorProvider;
  }

  @Override
  public ReviewAlarmHistoryRemoteDataSourceImpl get() {
    // The device user comes first here, ahead of the network client, which is the reverse of the
    // best review and review complete factories.
    return newInstance(deviceUserProvider.get(), networkProvider.get(), apiValidatorProvider.get());
  }

  /**
   * Arguments are passed by position in the order device user, network, validator, and this must
   * match the constructor.
   */
  public static ReviewAlarmHistoryRemoteDataSourceImpl newInstance(DeviceUser deviceUser,
      CoupangNetwork network, EcommerceAbnormalApiValidationInterceptor apiValidator) {
    return new ReviewAlarmHistoryRemoteDataSourceImpl(deviceUser, network, apiValidator);
  }
}
