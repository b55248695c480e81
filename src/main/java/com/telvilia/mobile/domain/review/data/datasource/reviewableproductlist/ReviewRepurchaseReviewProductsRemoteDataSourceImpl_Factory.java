/*
 * Dagger factory for ReviewRepurchaseReviewProductsRemoteDataSourceImpl. It is built from a
 * network client, the device user and the validation interceptor, and takes no URL provider or
 * shared preference. get() resolves the three providers and passes them to the constructor through
 * newInstance.
 */
package com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is unscoped, so each get() builds a new instance. This matters because the interface
 * exposes a cache: separately created instances do not share it unless the bindings above this
 * factory add a scope. One dependency is qualified with ReviewApiValidator.
 */
@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.review.di.module.ReviewApiValidator")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewRepurchaseReviewProductsRemoteDataSourceImpl_Factory implements Factory<ReviewRepurchaseReviewProductsRemoteDataSourceImpl> {
  private final Provider<CoupangNetwork> networkProvider;

  private final Provider<DeviceUser> userProvider;

  private final Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider;

  public ReviewRepurchaseReviewProductsRemoteDataSourceImpl_Factory(
      Provider<CoupangNetwork> networkProvider, Provider<DeviceUser> userProvider,
      Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider) {
    this.networkProvider = networkProvider;
    this.userProvider = userProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public ReviewRepurchaseReviewProductsRemoteDataSourceImpl get() {
    // Order is network, user, interceptor, matching the constructor.
    return newInstance(networkProvider.get(), userProvider.get(), interceptorProvider.get());
  }

  // Static path for callers holding instances. The parameters named userProvider and
  // interceptorProvider take resolved objects.
  public static ReviewRepurchaseReviewProductsRemoteDataSourceImpl newInstance(CoupangNetwork network,
      DeviceUser userProvider, EcommerceAbnormalApiValidationInterceptor interceptorProvider) {
    return new ReviewRepurchaseReviewProductsRemoteDataSourceImpl(network, userProvider, interceptorProvider);
  }
}
