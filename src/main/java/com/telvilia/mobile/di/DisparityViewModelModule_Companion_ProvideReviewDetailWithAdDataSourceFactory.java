/*
 * Creates the review detail data source for the with-ad case. It feeds the source a saved state
 * handle, a review URL provider, a network client, the device user and an abnormal API validation
 * interceptor. get() resolves the five Provider fields and passes them to provideInstance(), which
 * forwards them to DisparityViewModelModule.Companion.provideReviewDetailWithAdDataSource and
 * returns the result through Preconditions.d.
 */
package com.telvilia.mobile.di;

import androidx.lifecycle.SavedStateHandle;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.review.data.datasource.ReviewDetailDataSource;
import com.telvilia.mobile.domain.review.util.url.ReviewUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * An empty ScopeMetadata marks the binding as unscoped. Combined with get() calling the module
 * each time, every request receives whatever the module builds on that call.
 */
@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.review.di.module.ReviewApiValidator")
@DaggerGenerated
public final class DisparityViewModelModule_Companion_ProvideReviewDetailWithAdDataSourceFactory implements Factory<ReviewDetailDataSource> {
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<ReviewUrlProvider> reviewUrlProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<EcommerceAbnormalApiValidationInterceptor> abnormalApiValidationInterceptorProvider;

  @Override
  public ReviewDetailDataSource get() {
    // The interceptor is the only argument this factory adds over the no-ad factory. The order of
    // all five arguments must match the module method's parameters.
    return provideInstance(savedStateHandleProvider.get(), reviewUrlProvider.get(), coupangNetworkProvider.get(), deviceUserProvider.get(), abnormalApiValidationInterceptorProvider.get());
  }

  public static ReviewDetailDataSource provideInstance(SavedStateHandle savedStateHandle,
      ReviewUrlProvider reviewUrlProvider, CoupangNetwork coupangNetwork, DeviceUser deviceUser,
      EcommerceAbnormalApiValidationInterceptor abnormalApiValidationInterceptor) {
    return Preconditions.d(DisparityViewModelModule.Companion.provideReviewDetailWithAdDataSource(savedStateHandle, reviewUrlProvider, coupangNetwork, deviceUser, abnormalApiValidationInterceptor));
  }
}
