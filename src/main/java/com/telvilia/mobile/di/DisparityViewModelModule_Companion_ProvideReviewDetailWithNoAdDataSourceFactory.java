/*
 * Creates the review detail data source for the no-ad case from a saved state handle, a review URL
 * provider, a network client and the device user. get() resolves the four Provider fields and
 * passes them to provideInstance(), which calls
 * DisparityViewModelModule.Companion.provideReviewDetailWithNoAdDataSource and returns the result
 * through Preconditions.d.
 */
package com.telvilia.mobile.di;

import androidx.lifecycle.SavedStateHandle;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.review.data.datasource.ReviewDetailDataSource;
import com.telvilia.mobile.domain.review.util.url.ReviewUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DisparityViewModelModule_Companion_ProvideReviewDetailWithNoAdDataSourceFactory implements Factory<ReviewDetailDataSource> {
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<ReviewUrlProvider> reviewUrlProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<DeviceUser> deviceUserProvider;

  @Override
  public ReviewDetailDataSource get() {
    // No interceptor is passed here, and no qualifier name is recorded on the class.
    return provideInstance(savedStateHandleProvider.get(), reviewUrlProvider.get(), coupangNetworkProvider.get(), deviceUserProvider.get());
  }

  public static ReviewDetailDataSource provideInstance(SavedStateHandle savedStateHandle,
      ReviewUrlProvider reviewUrlProvider, CoupangNetwork coupangNetwork, DeviceUser deviceUser) {
    return Preconditions.d(DisparityViewModelModule.Companion.provideReviewDetailWithNoAdDataSource(savedStateHandle, reviewUrlProvider, coupangNetwork, deviceUser));
  }
}
