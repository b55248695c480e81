/*
 * Creates CustomerFeedbackDataSourceImpl for Dagger from two providers, the network client and a
 * validation interceptor. On each get() they are resolved in that order and passed to newInstance,
 * so every call builds a new data source. The qualifier metadata names ReviewApiValidator as a
 * qualifier used by these bindings.
 */
package com.telvilia.mobile.domain.review.data.datasource.customerfeedback;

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
public final class CustomerFeedbackDataSourceImpl_Factory implements Factory<CustomerFeedbackDataSourceImpl> {
  private final Provider<CoupangNetwork> networkProvider;

  private final Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider;

  public CustomerFeedbackDataSourceImpl_Factory(Provider<CoupangNetwork> networkProvider,
      Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider) {
    this.networkProvider = networkProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public CustomerFeedbackDataSourceImpl get() {
    return newInstance(networkProvider.get(), interceptorProvider.get());
  }

  /**
   * Arguments follow the constructor order: network, then interceptor. Keep both sides in step.
   */
  public static CustomerFeedbackDataSourceImpl newInstance(CoupangNetwork network,
      EcommerceAbnormalApiValidationInterceptor interceptor) {
    return new CustomerFeedbackDataSourceImpl(network, interceptor);
  }
}
