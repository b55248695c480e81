/*
 * Builds ReviewLLMFeedbackRemoteDataSourceImpl for Dagger. Each get() resolves the network client,
 * the device user and a validation interceptor, in that order, and passes them to newInstance,
 * which calls the constructor. Nothing is cached, so every call returns a new data source. The
 * qualifier metadata names ReviewApiValidator for these bindings.
 */
package com.telvilia.mobile.domain.review.data.datasource.customerfeedback;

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
public final class ReviewLLMFeedbackRemoteDataSourceImpl_Factory implements Factory<ReviewLLMFeedbackRemoteDataSourceImpl> {
  private final Provider<CoupangNetwork> networkProvider;

  private final Provider<DeviceUser> userProvider;

  private final Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider;

  public ReviewLLMFeedbackRemoteDataSourceImpl_Factory(Provider<CoupangNetwork> networkProvider,
      Provider<DeviceUser> userProvider,
      Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider) {
    this.networkProvider = networkProvider;
    this.userProvider = userProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public ReviewLLMFeedbackRemoteDataSourceImpl get() {
    return newInstance(networkProvider.get(), userProvider.get(), interceptorProvider.get());
  }

  /**
   * Mirrors the constructor's parameter order. The three types differ, so a reorder on one side
   * fails to compile until the other matches.
   */
  public static ReviewLLMFeedbackRemoteDataSourceImpl newInstance(CoupangNetwork network,
      DeviceUser user, EcommerceAbnormalApiValidationInterceptor interceptor) {
    return new ReviewLLMFeedbackRemoteDataSourceImpl(network, user, interceptor);
  }
}
